package com.dallevex.nimo.common.widget.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list asks for the first page on refresh and the next one on load more; after the last
 * page its footer shows the end tips and load more stays off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagingManagerTest {

    @Test
    public void pagesAreRequestedInTurnUntilTheLastOne() {
        SnapPlayRecyclerView recyclerView = new SnapPlayRecyclerView(RuntimeEnvironment.getApplication());
        PagingManager pagingManager = new PagingManager(recyclerView);
        final List<Integer> requested = new ArrayList<>();
        pagingManager.setOnPageLoadingListener((pageIndex, pageSize) -> requested.add(pageIndex));
        CommonLoaderMoreView footer = (CommonLoaderMoreView) recyclerView.getLoadMoreFooterView();

        pagingManager.onRefresh();
        pagingManager.getPageLoadResult().onLoadSuccess(false);
        assertTrue(recyclerView.getLoadMoreEnabled());
        assertEquals(CommonLoaderMoreView.Status.GONE, footer.getStatus());

        pagingManager.onLoadMore();
        assertTrue(pagingManager.isLoading());
        pagingManager.getPageLoadResult().onLoadSuccess(true);

        assertEquals(2, requested.size());
        assertEquals(1, (int) requested.get(0));
        assertEquals(2, (int) requested.get(1));
        assertFalse(pagingManager.isLoading());
        assertFalse(recyclerView.getLoadMoreEnabled());
        assertEquals(CommonLoaderMoreView.Status.TIPS, footer.getStatus());
    }
}
