// Stand-in for Expo's ApplicationPackage.
package expo.modules.application;

/**
 * Supplies no modules, unlike Expo's.
 */
public class ApplicationPackage implements org.unimodules.core.interfaces.Package {
}
