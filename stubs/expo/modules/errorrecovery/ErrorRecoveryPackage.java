// Stand-in for Expo's ErrorRecoveryPackage.
package expo.modules.errorrecovery;

/**
 * Supplies no modules, unlike Expo's.
 */
public class ErrorRecoveryPackage implements org.unimodules.core.interfaces.Package {
}
