/*
 * Shows a list of languages, lets the user pick one, and hands the chosen code back to the calling
 * screen when the back button is tapped. onCreate sets up the list and an anonymous listener; the
 * adapter calls that listener with a selected LanguageResources, which is kept in a field. The
 * back handler reads that stored choice, puts its code into the result bundle under
 * languageResultKey with resultCode, and finishes. If nothing was picked, the result carries "en".
 */
package com.dallevex.nimogameassist.ui.gdpr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.setting.PrLanguageAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.setting.ILanguageSetting;
import com.dallevex.nimogameassist.bean.setting.LanguageResources;
import com.dallevex.nimogameassist.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PrLanguageActivity extends BaseAppCompatActivity {
    private ILanguageSetting languageListener;
    private RecyclerView languageList;
    private PrLanguageAdapter adapter;
    private ImageView backButton;
    /**
     * Last choice reported through languageListener. It stays null until the adapter reports one,
     * and getSelectedCode treats null as the default case.
     */
    private LanguageResources selectedLanguage;
    public static String languageResultKey = "language_result";
    public static int requestCode = 11000;
    public static int resultCode = 12000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_pr_language);
        // initViews must run first because it assigns backButton and adapter, which
        // markActivityCalled and loadLanguages dereference.
        initViews();
        markActivityCalled();
        loadLanguages();

    }

    private void initViews() {
        backButton = findViewById(R.id.language_back);
        languageList = findViewById(R.id.language_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        languageList.setLayoutManager(layoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, 1);
        languageList.addItemDecoration(mDividerItemDecoration);
        languageListener = new ILanguageSetting() {
            @Override
            public void language(LanguageResources resources) {
                // A null pick is ignored, so an earlier choice is kept.
                if (resources != null) {
                    selectedLanguage = resources;
                    LogUtils.b("langdev PrLanguageActivity language : " + resources.getLanguage());
                }
            }
        };
        adapter = new PrLanguageAdapter(this, languageListener);
        languageList.setAdapter(adapter);
    }

    private void loadLanguages() {
        // The list is built locally with a single hard-coded entry; this local name shadows the
        // RecyclerView field.
        List<LanguageResources> languageList = new ArrayList<>();
        LanguageResources language = new LanguageResources();
        language.setLanguage("VieNam");
        language.setCode("vn");
        language.setLanguageSelect("Selected");
        language.setTitle("Language");
        languageList.add(language);
        adapter.setLanguages(languageList);
        // notifyDataSetChanged asks the RecyclerView to rebind every row against the new list.
        adapter.notifyDataSetChanged();
    }

    private void markActivityCalled() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(languageResultKey, getSelectedCode());
                intent.putExtras(bundle);
                // The result is set before finish so the calling screen receives the bundle when
                // this activity closes.
                setResult(resultCode, intent);
                finish();
            }
        });
    }

    private String getSelectedCode() {
        if (selectedLanguage != null) {
            return selectedLanguage.getCode();
        }
        return "en";
    }
}
