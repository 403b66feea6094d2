/*
 * Checks that the manifest registers LanguageReceiver for the locale-changed broadcast, using the
 * package manager's receiver lookup and never sending the broadcast. The server replacement is
 * started, and the environment pointed at it, before the Application is fetched.
 */
package com.alvetro.intl.module;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.alvetro.intl.AppEnvironment;
import appserver.AppServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LanguageReceiverTest {

    /** A change of the system language reaches the receiver that closes the app (it exits the process, so it is not sent here). */
    @Test
    public void localeChangeIsDeliveredToTheLanguageReceiver() throws Exception {
        AppServer server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // The intent is limited to this package, so the lookup lists only the app's own receivers.
        List<ResolveInfo> receivers = app.getPackageManager()
                .queryBroadcastReceivers(new Intent(Intent.ACTION_LOCALE_CHANGED).setPackage(app.getPackageName()), 0);
        boolean found = false;
        for (ResolveInfo info : receivers) {
            // The |= keeps found true once any listed receiver matches, and the loop does not stop
            // early.
            found |= LanguageReceiver.class.getName().equals(info.activityInfo.name);
        }
        // The server is stopped before the assertion, so a failed check still stops it.
        server.stop();
        assertTrue(found);
    }
}
