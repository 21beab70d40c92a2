// Stand-in for Expo's FontLoaderPackage.
package expo.modules.font;

/**
 * Supplies no modules, unlike Expo's.
 */
public class FontLoaderPackage implements org.unimodules.core.interfaces.Package {
}
