/*
 * Tests app start-up work: install-referrer broadcasts that reach the campaign server, a missing
 * API key, categories that are downloaded and then read back from the database, and the cache
 * being emptied on low memory. setUp points CampaignClient.serverUrl at the StubServer returned by
 * Server.use(), so campaign requests are recorded where sent() can search them. installReferrer
 * sends the broadcast, checks that the receiver started CampaignService, and runs that service by
 * hand. Referrers carry a nanoTime suffix, so requests left on the server by other tests cannot
 * match.
 */
package com.cynenix.comparyson2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;

import com.dallero.advertiser.sdk.CampaignReceiver;
import com.dallero.advertiser.sdk.CampaignService;
import stubserver.StubServer;
import unnamed.CampaignClient;
import unnamed.Category;
import unnamed.ComparysonApi;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * The server the campaign requests go to; campaignRequests() returns them as maps of their
     * fields.
     */
    StubServer server;
    Application app;

    @Before
    public void setUp() {
        server = Server.use();
        // Set before any broadcast, so the service started in each test posts to this server.
        CampaignClient.serverUrl = server.url();
        app = RuntimeEnvironment.getApplication();
    }

    /** Broadcasts INSTALL_REFERRER and runs the service the receiver started. */
    private void installReferrer(String referrer) {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        // Runs the receiver, so its call to start the service is recorded on the application's
        // shadow.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CampaignService.class.getName(), started.getComponent().getClassName());
        // The started service is only recorded, so it is created here from the captured intent and
        // given one start command (flags 0, start id 1).
        Robolectric.buildService(CampaignService.class, started).create().startCommand(0, 1);
    }

    private boolean sent(String referrer) {
        // True once any recorded request has a "referrer" field equal to this exact string.
        return server.campaignRequests().stream().anyMatch(r -> referrer.equals(r.get("referrer")));
    }

    @Test
    public void referrerBroadcastReachesTheCampaignServer() {
        // The nanoTime suffix makes the value unique, so sent() cannot be satisfied by an earlier
        // test's request.
        String referrer = "utm_source=startup" + System.nanoTime();
        installReferrer(referrer);
        Server.await(() -> sent(referrer));
        // A broadcast with no extras still starts the service.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CampaignService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withoutApiKeyNothingIsSent() {
        // Removes the API key from the meta-data that the shadow package manager returns for this
        // package.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("com.dallero.advertiser.sdk.API_KEY");
        String referrer = "utm_source=nokey" + System.nanoTime();
        installReferrer(referrer);
        // The receiver's log line, under its class name as tag, shows the missing key was handled
        // before the check below.
        Server.await(() -> ShadowLog.getLogsForTag(CampaignReceiver.class.getName()).stream()
                .anyMatch(l -> l.msg.startsWith("Api key not found")));
        assertFalse(sent(referrer));
    }

    @Test
    public void downloadedCategoriesComeBackFromTheDatabase() {
        ArrayList<ArrayList<Category>> answer = new ArrayList<>();
        // The callback adds the downloaded list; an empty holder means no answer yet.
        ComparysonApi.getCategories(app, (e, result) -> answer.add(result));
        Server.await(() -> !answer.isEmpty());
        ArrayList<Category> loaded = Category.loadCategories(app);
        assertFalse(loaded.isEmpty());
        // Sizes, ids and names are compared index by index, so the database must return the
        // categories in the order they were downloaded.
        assertEquals(answer.get(0).size(), loaded.size());
        for (int i = 0; i < loaded.size(); i++) {
            assertEquals(answer.get(0).get(i).getId(), loaded.get(i).getId());
            assertEquals(answer.get(0).get(i).getName(), loaded.get(i).getName());
        }
    }

    @Test
    public void lowMemoryEmptiesTheCache() throws Exception {
        File file = new File(app.getCacheDir(), "images/a.jpg");
        // Both calls must return true, so the test stops unless the images directory and the file
        // were both just created.
        assertTrue(file.getParentFile().mkdirs() && file.createNewFile());
        app.onLowMemory();
        // Zero entries means the images subdirectory was removed as well, not only the file inside
        // it.
        assertEquals(0, app.getCacheDir().list().length);
    }
}
