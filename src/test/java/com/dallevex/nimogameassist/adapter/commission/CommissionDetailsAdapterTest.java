package com.dallevex.nimogameassist.adapter.commission;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.commission.commission.BonusAndDetailsBean;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionBonusResponse;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionDetailsDataBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The commission history: a COMMISSION row dealt inside a bonus window shows that window's rate,
 * a row dealt outside every window shows none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommissionDetailsAdapterTest {

    @Test
    public void rowInsideABonusWindowShowsItsRate() {
        Application context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        CommissionDetailsDataBean details = gson.fromJson("{\"data\":{\"limit\":20,\"rows\":["
                + "{\"accountType\":\"COMMISSION\",\"amount\":\"10\",\"dealTime\":\"1600000000000\",\"description\":\"in\"},"
                + "{\"accountType\":\"COMMISSION\",\"amount\":\"-3\",\"dealTime\":\"1700000000000\",\"description\":\"out\"}]}}",
                CommissionDetailsDataBean.class);
        CommissionBonusResponse bonus = gson.fromJson("{\"data\":{\"bonus\":[{\"effectiveStartTime\":1590000000000,"
                + "\"effectiveEndTime\":1610000000000,\"amount\":\"5\"}]}}", CommissionBonusResponse.class);
        BonusAndDetailsBean bonusAndDetails = new BonusAndDetailsBean();
        bonusAndDetails.setBonusData(bonus.getData());

        CommissionDetailsAdapter adapter = new CommissionDetailsAdapter(context);
        adapter.setData(details.getData().getRows(), bonusAndDetails);
        FrameLayout parent = new FrameLayout(context);

        CommissionDetailsAdapter.ViewHolder inside = adapter.createItemViewHolder(parent, 0);
        adapter.bindItemViewHolder(inside, 0);
        TextView insideBonus = inside.itemView.findViewById(R.id.bonus);
        assertEquals(View.VISIBLE, insideBonus.getVisibility());
        assertEquals(context.getString(R.string.br_commission_bonus) + "5%", insideBonus.getText().toString());
        assertEquals("+10", ((TextView) inside.itemView.findViewById(R.id.amount)).getText().toString());

        CommissionDetailsAdapter.ViewHolder outside = adapter.createItemViewHolder(parent, 0);
        adapter.bindItemViewHolder(outside, 1);
        assertEquals(View.GONE, outside.itemView.findViewById(R.id.bonus).getVisibility());
        assertEquals("-3", ((TextView) outside.itemView.findViewById(R.id.amount)).getText().toString());
    }
}
