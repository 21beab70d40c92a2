/*
 * Checks that the generated BasePackageList gives exactly ten packages in a fixed order by
 * comparing their simple class names as a list, so a missing, extra, duplicated or reordered
 * package fails the test.
 */
package ar.gob.velmezo.generated;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.unimodules.core.interfaces.Package;

public class BasePackageListTest {
    @Test
    public void givesTheTenLinkedPackagesOneOfEachClass() {
        List<String> classes = new ArrayList<>();
        for (Package linked : new BasePackageList().getPackageList()) {
            classes.add(linked.getClass().getSimpleName());
        }
        assertEquals(Arrays.asList("SplashScreenPackage", "ApplicationPackage", "ConstantsPackage",
                "ErrorRecoveryPackage", "FileSystemPackage", "FontLoaderPackage", "ImageLoaderPackage",
                "KeepAwakePackage", "PermissionsPackage", "UpdatesPackage"), classes);
    }
}
