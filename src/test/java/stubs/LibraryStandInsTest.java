package stubs;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;
import com.zhiyi.rxdownload3.RxDownload;
import com.zhiyi.rxdownload3.core.Status;
import com.zhiyi.rxdownload3.core.Succeed;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the library stand-ins in stubs/ that the list, order and video screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryStandInsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void rowsBehindAHeaderAreBoundByDataPositionAndClickedByAdapterPosition() {
        List<Integer> clicked = new ArrayList<>();
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(android.R.id.text1, s + position);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                clicked.add(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(adapter);
        wrapper.addHeaderView(new TextView(activity));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(wrapper);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(3, list.getChildCount());
        assertEquals("b1", ((TextView) list.getChildAt(2)).getText().toString());
        list.getChildAt(2).performClick();
        // the screens subtract getHeadersCount() from the clicked position
        assertEquals(Collections.singletonList(2), clicked);
        assertEquals(1, wrapper.getHeadersCount());
    }

    @Test
    public void swipeManagerKeepsOneRowOpenAndShowsARecycledRowItsPositionsState() {
        SwipeItemRecyclerMangerImpl manager = new SwipeItemRecyclerMangerImpl(new SwipeRows());
        SwipeLayout row0 = swipeRow(), row1 = swipeRow();
        manager.bind(row0, 0);
        manager.bind(row1, 1);

        row0.open();
        row1.open();
        assertFalse(row0.isOpen());
        assertEquals(Collections.singletonList(1), manager.getOpenItems());

        manager.bind(row0, 1);
        assertTrue(row0.isOpen());
        manager.closeAllItems();
        assertTrue(manager.getOpenItems().isEmpty());
        assertFalse(row1.isOpen());
    }

    @Test
    public void pullingDownFarEnoughRefreshesOnceUntilFinished() {
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.addView(new View(activity));
        int[] refreshes = {0};
        layout.setOnRefreshListener(refreshLayout -> refreshes[0]++);

        pull(layout, 20);
        assertEquals(0, refreshes[0]);
        pull(layout, 400);
        assertEquals(1, refreshes[0]);
        assertTrue(layout.getState().isOpening);
        assertFalse(layout.autoRefresh());

        layout.finishRefresh();
        assertFalse(layout.getState().isOpening);
        assertTrue(layout.autoRefresh());
        assertEquals(2, refreshes[0]);
    }

    @Test
    public void downloadSavesTheBodyAndEndsWithSucceedOrFailsOnAnHttpError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/clip.mp4", exchange -> {
            byte[] body = "video-bytes".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            List<Status> events = RxDownload.create(base + "/files/clip.mp4", folder.getRoot()).toList().toBlocking().single();
            File file = ((Succeed) events.get(events.size() - 1)).file;
            assertEquals("video-bytes", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            assertEquals(11, events.get(0).totalSize);

            List<Throwable> errors = new ArrayList<>();
            RxDownload.create(base + "/files/none.mp4", folder.getRoot()).subscribe(s -> { }, errors::add);
            assertEquals(1, errors.size());
        } finally {
            server.stop(0);
        }
    }

    private SwipeLayout swipeRow() {
        SwipeLayout layout = new SwipeLayout(activity);
        layout.setId(SwipeRows.SWIPE_ID);
        layout.addView(new View(activity), new ViewGroup.LayoutParams(100, 50));
        layout.addView(new View(activity));
        return layout;
    }

    private static void pull(View view, float dy) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, dy, 0));
    }

    private static class SwipeRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeAdapterInterface {
        static final int SWIPE_ID = 7;

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return SWIPE_ID;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
