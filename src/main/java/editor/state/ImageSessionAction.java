package editor.state;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Steps of ImageSessionState's apply: 0 on subscribe shows progress, 1 finally dismisses it,
 * 2 commits the result and closes the tool, 3 reports a failure.
 */
public final class ImageSessionAction implements Consumer<Object>, Action {
    public final ImageSessionState state;
    public final int step;

    public ImageSessionAction(ImageSessionState state, int step) {
        this.state = state;
        this.step = step;
    }

    @Override
    public void accept(Object value) {
        switch (step) {
            case 0:
                state.activity.progressDialog.show();
                break;
            case 2:
                state.activity.setBitmap((Bitmap) value, true);
                state.p0();
                break;
            default:
                ((Throwable) value).printStackTrace();
                Toast.makeText(state.activity, R.string.msg_something_went_wrong_message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void run() {
        state.activity.progressDialog.dismiss();
    }
}
