// Stand-in for Expo's FileSystemPackage.
package expo.modules.filesystem;

/**
 * Supplies no modules, unlike Expo's.
 */
public class FileSystemPackage implements org.unimodules.core.interfaces.Package {
}
