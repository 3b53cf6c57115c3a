package com.dallevex.nimogameassist.commission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dallevex.nimogameassist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The withdraw form of a user who has a commission account (WithDrawActivity's step view).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommissionHasAccountControllerTest {

    @Test
    public void amountAboveIntRangeIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(app);
        LayoutInflater.from(app).inflate(R.layout.br_activity_withdraw_step, root);
        CommissionHasAccountController controller = new CommissionHasAccountController(app, root, "acc");
        setText(root, R.id.name_edit, "Ana");
        setText(root, R.id.amount_edit, "3000000000");
        setText(root, R.id.phone_num_edit, "13800000000");
        setText(root, R.id.code_edit, "1234");

        assertFalse(controller.validateInputs());
        assertNull(controller.getCommissionData());
    }

    private static void setText(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
