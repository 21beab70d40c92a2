// Stand-in for Expo's KeepAwakePackage.
package expo.modules.keepawake;

/**
 * Supplies no modules, unlike Expo's.
 */
public class KeepAwakePackage implements org.unimodules.core.interfaces.Package {
}
