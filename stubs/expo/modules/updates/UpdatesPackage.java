// Stand-in for Expo's UpdatesPackage.
package expo.modules.updates;

/**
 * Supplies no modules, unlike Expo's.
 */
public class UpdatesPackage implements org.unimodules.core.interfaces.Package {
}
