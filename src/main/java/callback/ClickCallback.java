package callback;

import android.view.View;

/**
 * Click listener of the bindings: hands the click with its source id to the binding's Listener.
 */
public final class ClickCallback implements View.OnClickListener {
    /**
     * The source id tells apart the views that share one Listener.
     */
    public interface Listener {
        void handleClick(int sourceId, View callbackArg_0);
    }

    private final Listener mListener;
    private final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // mListener is set once in the constructor and never replaced.
        mListener.handleClick(mSourceId, callbackArg_0);
    }
}
