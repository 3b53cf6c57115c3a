/*
 * Form for entering custom video width, height, frame rate and bitrate limits for streaming.
 * Values start from LiveCustomOptions and are replaced by the set saved through
 * CustomClarityParmMgr when one exists. The six fields are filled with those values at the end of
 * onCreate. On save, the non-empty fields are parsed, the numbers overwrite the matching settings,
 * and the result of params.clone() is stored through CustomClarityParmMgr before the screen
 * closes.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.rtmp.model.LiveCustomOptions;
import com.dallevex.nimogameassist.rtmp.model.LivingParams;

public class CustomSettingActivity extends Activity {


    private EditText widthEdit;
    private EditText heightEdit;
    private EditText frameRateEdit;
    private EditText videoBitrateEdit;
    private EditText maxVideoBitrateEdit;
    private EditText minVideoBitrateEdit;
    /**
     * Set at construction, before onCreate runs; onCreate swaps it for the saved parameters when
     * CustomClarityParmMgr has any, so this is only the fallback.
     */
    private LivingParams params = LiveCustomOptions.getInstance().getParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_custom_setting_view);
        // getParams is called twice, once to test for null and once to take the value, both
        // reading the same preference.
        if(CustomClarityParmMgr.getInstance().getParams() != null) {
            params = CustomClarityParmMgr.getInstance().getParams();
        }

        findViewById(R.id.customer_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        widthEdit = (EditText) findViewById(R.id.et_width);
        heightEdit = (EditText) findViewById(R.id.et_height);
        frameRateEdit = (EditText) findViewById(R.id.et_frameRate);
        videoBitrateEdit = (EditText) findViewById(R.id.et_VideoBitrate);
        maxVideoBitrateEdit = (EditText) findViewById(R.id.et_maxVideoBitrate);
        minVideoBitrateEdit = (EditText)findViewById(R.id.et_minVideoBitrate);

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read before the checks below, but used only once every field has parsed.
                String width = widthEdit.getText().toString();
                // An empty field keeps the current value for that setting. Integer.valueOf throws
                // NumberFormatException on non-numeric text or values outside int range, such as
                // "3000000000". Every field is checked first, and nothing is set or saved if one fails.
                try {
                    for (EditText edit : new EditText[] {widthEdit, heightEdit, frameRateEdit,
                            videoBitrateEdit, maxVideoBitrateEdit, minVideoBitrateEdit}) {
                        if (edit.length() > 0) {
                            Integer.valueOf(edit.getText().toString());
                        }
                    }
                } catch (NumberFormatException e) {
                    return;
                }
                // Example: width "1280" with the height field cleared sets width 1280 and leaves
                // the height already held in params.
                if(width.length() > 0) {
                    params.setVideoWidth(Integer.valueOf(width));
                }

                String height = heightEdit.getText().toString();
                if(height.length() > 0) {
                    params.setVideoHeight(Integer.valueOf(height));
                }

                String frameRate = frameRateEdit.getText().toString();
                if(frameRate.length() > 0) {
                    params.setVideoFrameRate(Integer.valueOf(frameRate));
                }

                String bitrate = videoBitrateEdit.getText().toString();
                if(bitrate.length() > 0) {
                    params.setVideoBitrate(Integer.valueOf(bitrate));
                }

                String maxBitrate = maxVideoBitrateEdit.getText().toString();
                if(maxBitrate.length() > 0) {
                    params.setMaxVideoBitrate(Integer.valueOf(maxBitrate));
                }

                String minBitrate = minVideoBitrateEdit.getText().toString();
                if(minBitrate.length() > 0) {
                    params.setMinVideoBitrate(Integer.valueOf(minBitrate));
                }

                // What gets stored is the object params.clone() returns; the screen then closes
                // with no success message.
                CustomClarityParmMgr.getInstance().saveParams(params.clone());
                finish();

            }
        });

        // String concatenation turns each int into its decimal text. Because the fields start
        // filled, a user must clear a field to leave that setting as it is, and any text left in a
        // field is parsed back on save.
        widthEdit.setText(""+params.getVideoWidth());
        heightEdit.setText(""+params.getVideoHeight());
        frameRateEdit.setText(""+params.getVideoFrameRate());
        videoBitrateEdit.setText(""+params.getVideoBitrate());
        maxVideoBitrateEdit.setText(""+params.getMaxVideoBitrate());
        minVideoBitrateEdit.setText(""+params.getMinVideoBitrate());

    }
}
