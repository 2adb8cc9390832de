/*
 * Points ItemService at a local port that nothing listens on, then checks that a login reports
 * onStart followed by onFailure, and never onSuccess. The server property is swapped in before the
 * tests and put back after all of them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs on the plain class loader, so ServerConfig here is loaded with the property set below and
 * the Robolectric tests' copy keeps the real setting.
 */
public class RequestFailureTest {

    private static String savedServer;

    @BeforeClass
    public static void pointAtAClosedPort() throws Exception {
        savedServer = System.getProperty("mylove.server");
        // Port 0 lets the system pick a free port; closing the socket at once leaves that port
        // with no listener.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        System.setProperty("mylove.server", "127.0.0.1:" + port);
    }

    @AfterClass
    public static void restoreServer() {
        // System.setProperty throws on a null value, so a property that was unset is cleared
        // instead.
        if (savedServer == null) {
            System.clearProperty("mylove.server");
        } else {
            System.setProperty("mylove.server", savedServer);
        }
    }

    @Test
    public void loginWithNoServerReachesOnFailure() throws Exception {
        final List<String> calls = new ArrayList<String>();
        final CountDownLatch done = new CountDownLatch(1);
        ItemService.getInstance().login("1", "1.0", "10001", "secret1", "", "", "", new ResultCallback<HashMap<String, Object>>() {
            public void onStart() {
                calls.add("start");
            }

            public void onSuccess(HashMap<String, Object> result) {
                calls.add("success");
                done.countDown();
            }

            public void onFailure() {
                calls.add("failure");
                done.countDown();
            }
        });
        // await returns false after 20 seconds if neither callback arrives, so the test fails here
        // instead of hanging.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals("[start, failure]", calls.toString());
    }
}
