// Stand-in for Expo's ImageLoaderPackage.
package expo.modules.imageloader;

/**
 * Supplies no modules, unlike Expo's.
 */
public class ImageLoaderPackage implements org.unimodules.core.interfaces.Package {
}
