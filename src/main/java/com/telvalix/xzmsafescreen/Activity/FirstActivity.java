/*
 * Runs the full-screen splash, which on a first launch shows an agreement dialog and otherwise
 * starts app initialisation and moves on. DataUtil's first-tip and guide flags choose the path:
 * accepting clears the first-tip flag, calls MyApp.startInit and then openGuideOrMain.
 * openGuideOrMain sends the user to IntroduceActivity until the guide flag is saved, and otherwise
 * shows an ad through ADSDK before opening MainActivity. startInit runs only after the agreement
 * is accepted, either in this session or an earlier one. The dialog's two links open
 * WebViewActivity with a title and a URL built from ADSDK.HOST.
 */
package com.telvalix.xzmsafescreen.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.telvalix.xzmsafescreen.AD.ADSDK;
import com.telvalix.xzmsafescreen.App.MyApp;
import com.telvalix.xzmsafescreen.R;
import com.telvalix.xzmsafescreen.Util.DataUtil;
import com.telvalix.xzmsafescreen.Util.LayoutDialogUtil;

public class FirstActivity extends Activity {

    /**
     * Shared by both link listeners; each click replaces it with a fresh intent.
     */
    private Intent mIntent;
    private static final String TAG = "SplashActivity00";
    private Dialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*隐藏状态栏*/
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, since Android rejects them once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.tt_splash);
        showTip();
    }

    private void showTip() {
        // True means the agreement has not been accepted yet; it is cleared only in the
        // sure-button handler.
        if (DataUtil.getFirstTip(this)) {
            // Any earlier dialog is dismissed before the field is replaced, so a repeated call
            // does not leave a dialog showing with no reference to it.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDialog(this, R.layout.dialog_xy_agreement);
            // Not cancelable, so the back key or an outside touch cannot skip the agreement; only
            // the two buttons close it.
            mDialog.setCancelable(false);
            TextView mIdContent;
            TextView tvServer;
            TextView tvPrivate;
            TextView mTvCancel;
            TextView mTvSure;
            final CheckBox id_checkbox;
            mIdContent = mDialog.findViewById(R.id.id_content);
            tvServer = mDialog.findViewById(R.id.tv_server);
            tvPrivate = mDialog.findViewById(R.id.tv_private);
            mTvCancel = mDialog.findViewById(R.id.tv_cancel);
            mTvSure = mDialog.findViewById(R.id.tv_sure);
            id_checkbox = mDialog.findViewById(R.id.id_checkbox);

            mIdContent.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");
            tvServer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《服务协议》");
                    // A version string beginning with "VV" selects the v-suffixed page, for
                    // example HOST + "/serverv.html"; any other value gives "/server.html".
                    if (ADSDK.nowCheckVersion.startsWith("VV")) {
                        mIntent.putExtra("url", ADSDK.HOST + "/serverv.html");
                    } else {
                        mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                    }

                    startActivity(mIntent);
                }
            });

            tvPrivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《隐私政策》");
                    if (ADSDK.nowCheckVersion.startsWith("VV")) {
                        // Same "VV" rule as the service link: "/privatev.html" versus
                        // "/private.html".
                        mIntent.putExtra("url", ADSDK.HOST + "/privatev.html");
                    } else {
                        mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                    }
                    startActivity(mIntent);
                }
            });

            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the dialog and the splash without changing any flag, so the
                    // dialog appears again on the next launch.
                    mDialog.dismiss();
                    FirstActivity.this.finish();
                }
            });
            mTvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreement requires the checkbox; if it is unchecked, only a toast is shown
                    // and the dialog stays open.
                    if (!id_checkbox.isChecked()) {
                        Toast.makeText(FirstActivity.this, "请先勾选同意按钮才可继续！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Clearing the flag sends later launches to the else branch, which skips the
                    // dialog and goes straight to init.
                    DataUtil.setFirstTip(FirstActivity.this, false);
                    MyApp.getInstance().startInit();
                    mDialog.dismiss();
                    openGuideOrMain();
                }
            });

        } else {
            // Later launches reach init here, after the agreement was accepted in an earlier
            // session.
            MyApp.getInstance().startInit();
            openGuideOrMain();
        }
    }

    private void openGuideOrMain() {
        // Until IntroduceActivity saves the guide flag, the splash hands over to the guide and
        // finishes; the guide starts this activity again when done, and this check then passes.
        if (!DataUtil.getHasShowGuide(this)) {
            Intent intent = new Intent(this, IntroduceActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // jumpMain is called whatever result the ad reports, so a failed or skipped ad still leads
        // to MainActivity.
        ADSDK.getInstance().showAD(this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean result) {
                jumpMain();
            }
        });
    }

    private void jumpMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash, so going back from MainActivity does not return here.
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back and home return true without reaching super, so the back key cannot leave the
        // splash; the user leaves through the dialog buttons or the onward navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
