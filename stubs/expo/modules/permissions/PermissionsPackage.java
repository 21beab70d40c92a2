// Stand-in for Expo's PermissionsPackage.
package expo.modules.permissions;

/**
 * Supplies no modules, unlike Expo's.
 */
public class PermissionsPackage implements org.unimodules.core.interfaces.Package {
}
