// Stand-in for Expo's unimodules Package interface.
package org.unimodules.core.interfaces;

/**
 * No methods, unlike Expo's module-factory interface.
 */
public interface Package {
}
