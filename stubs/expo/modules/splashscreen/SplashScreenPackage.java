// Stand-in for Expo's SplashScreenPackage.
package expo.modules.splashscreen;

/**
 * Supplies no modules, unlike Expo's.
 */
public class SplashScreenPackage implements org.unimodules.core.interfaces.Package {
}
