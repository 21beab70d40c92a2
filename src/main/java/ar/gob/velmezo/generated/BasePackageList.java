package ar.gob.velmezo.generated;

import expo.modules.application.ApplicationPackage;
import expo.modules.constants.ConstantsPackage;
import expo.modules.errorrecovery.ErrorRecoveryPackage;
import expo.modules.filesystem.FileSystemPackage;
import expo.modules.font.FontLoaderPackage;
import expo.modules.imageloader.ImageLoaderPackage;
import expo.modules.keepawake.KeepAwakePackage;
import expo.modules.permissions.PermissionsPackage;
import expo.modules.splashscreen.SplashScreenPackage;
import expo.modules.updates.UpdatesPackage;

import java.util.Arrays;
import java.util.List;

/**
 * Generated file. Do not edit manually.
 *
 * List of modules linked to this application.
 */
public class BasePackageList {
  /**
   * Returns the list of unimodules' packages used by this application.
   */
  public List<org.unimodules.core.interfaces.Package> getPackageList() {
    return Arrays.<org.unimodules.core.interfaces.Package>asList(
      new SplashScreenPackage(),
      new ApplicationPackage(),
      new ConstantsPackage(),
      new ErrorRecoveryPackage(),
      new FileSystemPackage(),
      new FontLoaderPackage(),
      new ImageLoaderPackage(),
      new KeepAwakePackage(),
      new PermissionsPackage(),
      new UpdatesPackage()
    );
  }
}
