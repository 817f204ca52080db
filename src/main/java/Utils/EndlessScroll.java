package Utils;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end. The first page is 1 (already
 * shown), so the first call passes page 1 and the caller loads page + 1.
 */
public abstract class EndlessScroll extends RecyclerView.OnScrollListener {

    /** How many rows may remain below the last visible one before more are asked for. */
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private int previousTotal = 0;
    private boolean loading = true;

    public EndlessScroll(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (totalItemCount < previousTotal) {
            // the list was reset
            currentPage = 1;
            previousTotal = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && totalItemCount > 0 && lastVisible + VISIBLE_THRESHOLD >= totalItemCount) {
            onLoadMore(currentPage, totalItemCount, view);
            currentPage++;
            loading = true;
        }
    }

    /** The last page asked for failed: the next scroll asks for it again. */
    public void loadFailed() {
        currentPage--;
        loading = false;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
