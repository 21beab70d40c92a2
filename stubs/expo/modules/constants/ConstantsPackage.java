// Stand-in for Expo's ConstantsPackage.
package expo.modules.constants;

/**
 * Supplies no modules, unlike Expo's.
 */
public class ConstantsPackage implements org.unimodules.core.interfaces.Package {
}
