/*
 * Runs TimedProgressExecutor with a listener that records every callback in a synchronized list
 * and releases a latch on completion. Each test then checks the recorded order of start, percents
 * and complete.
 */
package au.com.veltelor.android.readsentences.ui.utils.animations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TimedProgressExecutorTest {

    private final List<Object> calls = Collections.synchronizedList(new ArrayList<>());
    private final CountDownLatch completed = new CountDownLatch(1);

    /**
     * Blocks until onComplete fires, failing after five seconds, so the assertions see the whole
     * call list.
     */
    private void run(TimedProgressExecutor executor) throws InterruptedException {
        executor.execute(new ProgressListener() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void percent(float percent, long currentTimeMills) {
                calls.add(percent);
            }

            @Override
            public void onComplete() {
                calls.add("complete");
                completed.countDown();
            }
        });
        assertTrue(completed.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void runsFromStartThroughRisingPercentsToCompletion() throws InterruptedException {
        run(new TimedProgressExecutor(200, 10));
        assertEquals("start", calls.get(0));
        assertEquals("complete", calls.get(calls.size() - 1));
        float last = 0;
        // Skips the start entry, the final percent and complete; the percents between must rise
        // strictly and stay below 1.
        for (Object percent : calls.subList(1, calls.size() - 2)) {
            assertTrue((Float) percent > last && (Float) percent < 1f);
            last = (Float) percent;
        }
        assertTrue((Float) calls.get(calls.size() - 2) >= 1f);
    }

    @Test
    public void anAbortBeforeTheStartOnlyCompletes() throws InterruptedException {
        run(new TimedProgressExecutor(200, 10, () -> true));
        assertEquals(Collections.singletonList("complete"), calls);
    }

    @Test
    public void anAbortMidwayStopsTheTicksAndCompletes() throws InterruptedException {
        // The abort check turns true once start and one percent are recorded, so only complete
        // follows, giving three calls.
        run(new TimedProgressExecutor(1000, 10, () -> calls.size() >= 2));
        assertEquals(3, calls.size());
        assertEquals("complete", calls.get(2));
    }
}
