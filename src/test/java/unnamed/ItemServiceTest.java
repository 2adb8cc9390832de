/*
 * Runs an account round trip against a live backend. It creates an account, then logs in with the
 * returned password and with that password plus a trailing "9", expecting rstcode "1" and then
 * "0". Both service calls answer on callbacks, and Result puts each answer on a blocking queue so
 * the test thread can wait for it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Needs the backend replacement running at mylove.server (bash stubs/server/run). */
@RunWith(RobolectricTestRunner.class)
public class ItemServiceTest {

    @Test
    public void aRegisteredAccountLogsInWithItsOwnPasswordOnly() throws Exception {
        BlockingQueue<UserBean> created = new LinkedBlockingQueue<>();
        ItemService.getInstance().createAccount("appid", "1.0", "1", "25", new Result<>(created));
        // poll gives null if no answer comes within 10 seconds, so the next line then throws
        // instead of asserting.
        UserBean user = created.poll(10, TimeUnit.SECONDS);
        assertEquals("1", user.getResultCode());

        assertEquals("1", login(user.getAccount(), user.getPwd()).get("rstcode"));
        assertEquals("0", login(user.getAccount(), user.getPwd() + "9").get("rstcode"));
    }

    private static HashMap<String, Object> login(String account, String password) throws InterruptedException {
        BlockingQueue<HashMap<String, Object>> results = new LinkedBlockingQueue<>();
        ItemService.getInstance().login("appid", "1.0", account, password, "0", "0", "", new Result<>(results));
        return results.poll(10, TimeUnit.SECONDS);
    }

    /**
     * onStart and onFailure add nothing, so a failed request shows up only as that 10-second
     * timeout.
     */
    private static final class Result<T> implements ResultCallback<T> {
        private final BlockingQueue<T> results;

        Result(BlockingQueue<T> results) {
            this.results = results;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(T result) {
            results.add(result);
        }

        @Override
        public void onFailure() {
        }
    }
}
