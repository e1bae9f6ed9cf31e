/*
 * A form for reporting a customer: name, sex, phone, a room layout picked from a wheel, an area
 * picked from a list loaded from the server, a memo, and whether the deal is second-hand or
 * rental. onCreate binds the views, selects second-hand, and loads the area list. Popup callbacks
 * copy the chosen values into string fields. Submit validates the inputs in order; second-hand
 * first checks the phone through Issue.VerifyTel, while rental goes straight to
 * Record.CustomerAdd. A successful add closes the screen.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.DataUtil;
import com.selnolin.jym.secondhand_agent.modile.SearchM;
import com.selnolin.jym.secondhand_agent.modile.UserInfoM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.jym.secondhand_agent.utils.PopSingleListUtil;
import com.selnolin.jym.secondhand_agent.utils.PopupWheelUtils;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddKeHuActivity extends BaseActivity implements PopupWheelUtils.OnPopClickListener, PopSingleListUtil.OnItemClickListener, PopSingleListUtil.OnCancleListener {

    @BindView(R.id.et_recommend_name)
    EditText et_Name;

    @BindView(R.id.rb_recommend_male)
    RadioButton rb_Male;

    @BindView(R.id.rb_recommend_female)
    RadioButton rb_Female;

    @BindView(R.id.et_recommend_phone)
    EditText et_Phone;

    @BindView(R.id.tv_recommend_ju)
    TextView tv_Ju;

    @BindView(R.id.tv_recommend_qu)
    TextView tv_Qu;

    @BindView(R.id.et_recommend_memo)
    EditText et_Memo;

    /**
     * Values that SendFriend sends. The wheel sets the three room counts, the area list sets
     * area_id, the radio buttons set user_sex, and submit reads the remaining fields.
     */
    String recommend_name = "";
    String user_sex = "";
    String user_tel = "";
    String room_num = "";
    String hall_num = "";
    String toilet_num;
    String area_id = "";
    String remark = "";
    
    @BindView(R.id.rb_ershoufang)
    RadioButton rb_ershoufang;
    
    @BindView(R.id.rb_zufang)
    RadioButton rb_zufang;

    PopupWheelUtils wheel;
    PopSingleListUtil singleWheel;

    /**
     * The three wheel lists are replaced in init_title by DataUtil data. singleList holds the area
     * names shown in the picker, in the same order as mSearchList.
     */
    List<String> shiList = new ArrayList<>( );
    List<String> tingList = new ArrayList<>( );
    List<String> weiList = new ArrayList<>( );
    List<SearchM.DataBean> mSearchList = new ArrayList<>( );
    List<String> singleList = new ArrayList<>( );


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ke_hu);
        ButterKnife.bind( this );
        init_title("报备客户信息");
        
        // Second-hand is the default; it decides both the phone-check path on submit and cate 1 in
        // SendFriend.
        rb_ershoufang.performClick();

        getData();
    }

    @Override
    public void init_title() {
        super.init_title();

        shiList = DataUtil.getShiData( );
        tingList = DataUtil.getTingData( );
        weiList = DataUtil.getWeiData( );

        // The listeners are attached before performClick below, so checking the male button runs
        // onCheckedChanged and sets user_sex to "1" as the default.
        rb_Male.setOnCheckedChangeListener( this );
        rb_Female.setOnCheckedChangeListener( this );

        et_Phone.addTextChangedListener( this );

        rb_Male.performClick( );

    }

    @Override
    public void getData() {
        super.getData();

        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Classify.SearchList");
        // Uses the stored city_id, or the fixed fallback when none has been saved.
        mRequest.add("city_id", AppConfig.getInstance().getString("city_id", "410300"));
        getRequest(new CustomHttpListener<SearchM>(baseContext, true, SearchM.class) {
            @Override
            public void doWork(SearchM data, String code) {
                // Clearing first makes a repeated load replace the areas. The first server entry
                // is then dropped, guarded against an empty list, so picker positions map straight
                // onto the remaining entries.
                mSearchList.clear();
                mSearchList.addAll(data.getData());

                if (mSearchList.size() > 0) {
                    mSearchList.remove(0);
                }

            }
        }, "Classify.SearchList", false);

    }

    @Override
    public void OnPopClickListener(int roomPosition, int hallPosition, int toiletPosition) {
        // Wheel positions start at zero. Room and toilet are sent as position + 1 and hall as the
        // position itself; for example, positions 1, 0, 0 send room 2, hall 0, toilet 1. The label
        // joins the three list entries at those positions.
        room_num = "" + (roomPosition + 1);
        hall_num = "" + hallPosition;
        toilet_num = "" + (toiletPosition + 1);

        tv_Ju.setText(shiList.get(roomPosition) + tingList.get(hallPosition) + weiList.get(toiletPosition));
    }

    @Override
    public void onItemClickSurePop(int position) {
        // The position indexes mSearchList, which matches singleList because doClick builds that
        // list from mSearchList in order.
        area_id = mSearchList.get(position).getId();
        tv_Qu.setText(mSearchList.get(position).getName());
    }

    @Override
    public void onCanclePop() {
        singleWheel.onDismiss();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);

        // Only the newly checked button updates the value, so the unchecked partner's callback
        // changes nothing: male gives "1", female gives "2".
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_recommend_male:
                    user_sex = "1";
                    break;
                case R.id.rb_recommend_female:
                    user_sex = "2";
                    break;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        // The check only runs when the text is exactly 11 characters. An invalid number shows a
        // toast and leaves user_tel unchanged; the submit button checks the text again.
        if (et_Phone.getText().toString().length() == 11) {
            if (CommonUtil.isMobileNO(et_Phone.getText().toString())) {
                user_tel = et_Phone.getText().toString();
            } else {
                CommonUtil.showToast(baseContext, "手机号格式不正确");
            }
        }

    }


    /**
     * The response is handled in onFinally rather than doWork, so the outcome depends only on the
     * code. "0" goes on to SendFriend; any other code shows the server message in the tip dialog.
     */
    public void CheckPhone() {

        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Issue.VerifyTel");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("user_tel", user_tel);
        getRequest(new CustomHttpListener<UserInfoM>(baseContext, true, UserInfoM.class) {
            @Override
            public void doWork(UserInfoM data, String code) {

            }

            @Override
            public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
                super.onFinally(obj, code, msg, isSucceed);

                try {
                    if (TextUtils.equals("0", code)) {
                        SendFriend();
                    } else {
                        showTipDialog(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "Issue.VerifyTel", false);

    }

    @Override
    public void doClick(View v) {
        super.doClick( v );
        switch (v.getId()) {
            case R.id.tv_recommend_ju:
                // A new wheel is built on each click from the current three lists.
                wheel = new PopupWheelUtils(baseContext, shiList, tingList, weiList);
                wheel.showAsDropDown(tv_Ju);
                break;

            case R.id.tv_recommend_qu:

                try {
                    // Rebuilt on each click from mSearchList, so the picker always shows the areas
                    // loaded last; before the load finishes it is empty.
                    singleList.clear();
                    for (int i = 0; i < mSearchList.size(); i++) {
                        singleList.add(mSearchList.get(i).getName());
                    }

                    singleWheel = new PopSingleListUtil(baseContext, singleList, 0, "选择区域");
                    singleWheel.showAsDropDown(tv_Qu);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.btn_recommend_recommend:

                recommend_name = et_Name.getText().toString();
                // The phone is validated again here: an invalid number makes user_tel empty,
                // overriding any value onTextChanged stored earlier.
                user_tel = CommonUtil.isMobileNO(et_Phone.getText().toString()) ? et_Phone.getText().toString() : "";
                remark = et_Memo.getText().toString();

                // Checks run in this order and only the first failure shows a toast. Layout and
                // area are judged by their trimmed label text, which only the popup callbacks
                // fill.
                if (TextUtils.isEmpty(recommend_name)) {
                    CommonUtil.showToast(baseContext, "请输入客户姓名");
                } else if (TextUtils.isEmpty(user_sex)) {
                    CommonUtil.showToast(baseContext, "请选择性别");
                } else if (TextUtils.isEmpty(user_tel)) {
                    CommonUtil.showToast(baseContext, "请输入客户手机号");
                } else if (TextUtils.isEmpty(tv_Ju.getText().toString().trim())) {
                    CommonUtil.showToast(baseContext, "请选择居室");
                } else if (TextUtils.isEmpty(tv_Qu.getText().toString().trim())) {
                    CommonUtil.showToast(baseContext, "请选择区域");
                }else {

                    if (rb_ershoufang.isChecked()) {
                        CheckPhone();
                    } else {
                        SendFriend();
                    }
                }

                break;
        }
    }



    public void SendFriend() {

        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Record.CustomerAdd");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("user_tel", user_tel);
        mRequest.add("recommend_name", recommend_name);
        mRequest.add("user_sex", user_sex);
        mRequest.add("room_num", room_num);
        mRequest.add("hall_num", hall_num);
        mRequest.add("toilet_num", toilet_num);
        mRequest.add("area_id", area_id);
        mRequest.add("remark", remark);

        // cate is 1 for second-hand and 3 for rental.
        if (rb_ershoufang.isChecked()) {
            mRequest.add("cate", 1);
        } else {
            mRequest.add("cate", 3);
        }
        getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
            @Override
            public void doWork(JSONObject data, String code) {
                // The activity closes only when the add succeeds.
                baseContext.finish();
            }
        }, "Record.CustomerAdd");

    }

    /**
     * The dialog has two buttons: cancel only dismisses it, while refill also clears user_tel and
     * the phone field, so the user must enter and validate a new number.
     */
    private void showTipDialog(String tips) {

        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("提示")
                .titleTextColor(getResources().getColor(R.color.black))
                .titleTextSize(15f)
                .content(tips)
                .contentTextSize(13f)
                .contentTextColor(getResources().getColor(R.color.gray))
                .btnText("取消", "重填")
                .btnNum(2)
                .style(NormalDialog.STYLE_TWO)
                .btnTextColor(getResources().getColor(R.color.lan), getResources().getColor(R.color.lan))
                .btnTextSize(15f, 15f)
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .cornerRadius(7f)
                .show();
        // Back and outside touches are ignored, so only the two buttons close the dialog.
        dialog.setCancelable(false);

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();

                user_tel = "";
                et_Phone.setText("");
            }
        });

    }

}
