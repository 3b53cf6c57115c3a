/*
 * Lists the app languages defined in the br_select_language string array and switches the app to
 * the one the user picks. initViews parses the array into languageResourcesList, gives that list
 * to the adapter, and sets the header title from the entry that matches the context's current
 * language. Tapping a row applies the language at once, saves its display name, updates the device
 * info set through LoginProxy, reports a statistics event, sets RESULT_LANGUAGE_CHANGED and closes
 * the screen. onCreate must read currentLanguage before initViews, because parsing uses it to flag
 * the selected row.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.setting.LanguageAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.setting.ILanguageSetting;
import com.dallevex.nimogameassist.bean.setting.LanguageResources;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.utils.LanguageUtils;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.hysdkproxy.LoginProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends BaseAppCompatActivity {
    public static final int RESULT_LANGUAGE_SELECTED_CODE = 5005;
    public static final int RESULT_LANGUAGE_CHANGED = 5006;
    private RecyclerView languageList;
    private ImageView backButton;
    private ImageView clickButton;
    private TextView titleText;
    private LanguageAdapter languageAdapter;
    private List<LanguageResources> languageResourcesList=new ArrayList<>();
    private LanguageResources currentResources;
    private LanguageResources selectedResources;
    /**
     * Scratch object that loadLanguageOptions reuses for the entry being parsed; afterwards it
     * holds the last parsed entry.
     */
    private LanguageResources parsedResources;
    private String currentLanguage;
    private ILanguageSetting languageSetting;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_language);
        currentLanguage=LanguageUtils.getLanguageSetting();
        initViews();
        initData();
    }

    private void initViews() {
        languageList=(RecyclerView)findViewById(R.id.language_list);
        backButton=(ImageView)findViewById(R.id.language_back);
        titleText=(TextView)findViewById(R.id.language_title_text);
        clickButton=(ImageView)findViewById(R.id.language_click);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A language is only applied when a row was picked earlier. Otherwise the button
                // just closes the screen and no result code is set.
                if (selectedResources != null) {
                    LanguageUtils.setAppLanguage(selectedResources.getCode(), true);
                    StatisticsEvent.reportSettingLanguageItemClick(0L, "result", "result", selectedResources.getCode());
                    setResult(RESULT_LANGUAGE_CHANGED);
                }
                LogUtils.b("lumo languageResources onClick code : " + (selectedResources != null ? selectedResources.getCode() : null));
                finish();
            }
        });
        // The title change is posted through RxJavaUtil.runOnMainThread, while the rest of the
        // steps run directly inside the callback before the activity finishes.
        languageSetting=new ILanguageSetting() {
            @Override
            public void language(final LanguageResources languageResources) {
                LogUtils.b( "lumo languageResources code : " + languageResources.getCode());
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        titleText.setText(languageResources.getTitle());
                    }
                });
                selectedResources=languageResources;
                LanguageUtils.setAppLanguage(selectedResources.getCode(),true);
                SharedConfig.getInstance(App.getContext()).applyString("setting_alnguage_contry_name", selectedResources.getLanguage());
                LoginProxy.getInstance().setDeviceInfo(LanguageUtils.getLanguageId(App.getContext()), LanguageProperties.language.get());
                StatisticsEvent.reportSettingLanguageItemClick(0L, "result", "result", selectedResources.getCode());
                setResult(RESULT_LANGUAGE_CHANGED);
                LogUtils.b("lumo languageResources onClick code : " + selectedResources.getCode());
                finish();

            }
        };
        languageAdapter=new LanguageAdapter(this,languageSetting);
        // Must run before setLanguageList and findCurrentResources, since both read
        // languageResourcesList.
        loadLanguageOptions();
        languageAdapter.setLanguageList(languageResourcesList);
        languageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        languageList.setAdapter(languageAdapter);
        languageList.addItemDecoration(new DividerItemDecoration(this, 1));
        currentResources=findCurrentResources();
        // The header shows the title of the language the context uses, which can differ from
        // currentLanguage, the value that drives the row highlight.
        titleText.setText(currentResources.getTitle());
    }
    /**
     * 从资源数组加载可选语言的代码、标题和名称
     */
    private void loadLanguageOptions() {
        // Each item is expected as four pipe-separated fields: code, title, language name and
        // selected label.
        String[] languageStringArray = getResources().getStringArray(R.array.br_select_language);
        for (int i = 0; i < languageStringArray.length; i++) {
            String input = languageStringArray[i];
            if (input == null) {
                continue;
            }
            // The pipe is escaped because split takes a regex. A bare | is alternation matching
            // the empty string, and would split between every character.
            String[] strings = input.split("\\|");
            // Items with any other field count are skipped. Since split drops trailing empty
            // strings, "de|T|N|" yields three fields and is skipped too.
            if (strings.length != 4) {
                continue;
            }
            parsedResources = new LanguageResources();
            // Arabic keeps its code and selected label from the array but takes fixed title and
            // language literals. The language string is passed through SystemUtil.formatString
            // with Locale.US.
            if (strings[0].equals("ar")) {  // 阿拉伯语language特殊处理
                parsedResources.setCode(strings[0]);
                parsedResources.setTitle("لغة");
                parsedResources.setLanguage(SystemUtil.formatString("عربية", Locale.US));
                parsedResources.setLanguageSelect(strings[3]);
            } else {
                parsedResources.setCode(strings[0]);
                parsedResources.setTitle(strings[1]);
                parsedResources.setLanguage(strings[2]);
                parsedResources.setLanguageSelect(strings[3]);
            }
            // The flag is set by a code match that ignores case, so at most the rows whose code
            // equals currentLanguage start selected.
            if (parsedResources.getCode().equalsIgnoreCase(currentLanguage)) {
                parsedResources.setSelect(true);
            } else {
                parsedResources.setSelect(false);
            }
            languageResourcesList.add(parsedResources);
        }
    }
    private LanguageResources findCurrentResources() {
        // Matches on the context's language, not on currentLanguage.
        String currentCode = LanguageUtils.getContextLanguage(App.getContext());
        for (int i = 0; i < languageResourcesList.size(); i++) {
            if (languageResourcesList.get(i).getCode().equalsIgnoreCase(currentCode)) {
                return languageResourcesList.get(i);
            }
        }
        // With no match, a standalone English entry is returned; it is not in the list, and only
        // its title is used.
        LanguageResources languageResources=new LanguageResources();
        languageResources.setCode("en");
        languageResources.setTitle("Language");
        languageResources.setLanguage("English");
        languageResources.setLanguageSelect("Selected");
        languageResources.setSelect(true);
        return languageResources;
    }

    private void initData() {

    }


}
