/*
 * Each instance creates its own pool of four worker threads, and subclasses reach it through
 * executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncRequestBase {

    protected ExecutorService executor = Executors.newFixedThreadPool(4);
}
