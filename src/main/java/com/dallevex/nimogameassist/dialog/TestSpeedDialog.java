/*
 * Bottom dialog hosting a SpeedContainer that tests the URL from the dialog's TestSpeedInfo data.
 * A local TestSpeedCallBack relays speed values and definitions from the container to the data's
 * callback. Clicking the container dismisses the dialog, and dismiss releases the container.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.view.SpeedContainer;

public class TestSpeedDialog extends BaseDialog<TestSpeedDialog.TestSpeedInfo> {

    private SpeedContainer speedContainer ;
    private TestSpeedCallBack resultCallback ;

    public TestSpeedDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, R.style.br_dialog_bottom_full, info);
    }

    @Override
    protected void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.br_dialog_test_dialog_view);
        applyWindowParams();
    }

    @Override
    public void show() {
        super.show();
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow()
                .getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    private void applyWindowParams() {
        speedContainer = findViewById(R.id.dialog_test_speed_view) ;
        speedContainer.setOnSpeedClickListener(new SpeedContainer.OnSpeedClickListener() {
            @Override
            public void onSpeedClick() {
                dismiss();
            }
        });
        // Adapter between the container and the caller: each result is forwarded only when both
        // data and its callback are set, and then onClose is invoked, which does nothing here.
        resultCallback = new TestSpeedCallBack(){
            @Override
            public void onSpeedValue(float mbs) {
                if(data!=null&& data.callback !=null){
                    data.callback.onSpeedValue(mbs);
                    resultCallback.onClose();
                }
            }

            @Override
            public void onDefinition(int definition) {
                if(data!=null&& data.callback !=null){
                    data.callback.onDefinition(definition);
                    resultCallback.onClose();
                }
            }

            @Override
            public void onClose() {

            }
        };
        // With no data the container gets neither a URL nor a result callback, so no results are
        // reported.
        if(data!=null){
            speedContainer.setTestUrl(data.url);
            speedContainer.setBackCallResult(resultCallback);
        }
    }

    @Override
    public void dismiss() {
        // speedContainer is still null if dismiss runs before initView.
        if(speedContainer!=null) speedContainer.release();
        super.dismiss();
    }

    public interface BackCallResult{
        void onSpeedValue(float mbs);
        void onDefinition(int definition);
    }

    /**
     * Adds onClose to the caller-facing interface; it is used only inside this dialog.
     */
    public interface TestSpeedCallBack extends BackCallResult{
        void onClose();
    }

    /**
     * url is required and callback is optional; without a callback the relay drops results.
     */
    public static class TestSpeedInfo {
        public String url ;
        public BackCallResult callback ;
        public TestSpeedInfo(String url) {
            this.url = url;
        }

        public TestSpeedInfo(String url, BackCallResult callback) {
            this.url = url;
            this.callback = callback;
        }
    }
}
