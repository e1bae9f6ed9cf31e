/*
 * Collects a house listing, for sale or for rent, and sends it to the server either as a new
 * record or as an edit of the record whose id arrived in the intent. onCreate starts two kinds of
 * lookup. getData fetches three option lists on a single-thread executor, and getLabelList fetches
 * the rental label groups. When editing, onCreate then fills the form from GatherInfo or
 * getzufanginfo. All pickers share the Flag field, which tells onItemClickSurePop and the confirm
 * button which list a chosen position belongs to. LEIXING selects the visible form parts and the
 * submit path: doClick validates, SendAssess encodes photos off the main thread, and the handler
 * calls SendAssess2 or putzufang.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.adapter.PicturAdapter;
import com.selnolin.jym.secondhand_agent.adapter.PtAdapter;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.ChanqunM;
import com.selnolin.jym.secondhand_agent.modile.DataUtil;
import com.selnolin.jym.secondhand_agent.modile.GatherInfoM;
import com.selnolin.jym.secondhand_agent.modile.SearchM;
import com.selnolin.jym.secondhand_agent.modile.SouSouListM;
import com.selnolin.jym.secondhand_agent.modile.ZuFangInfo;
import com.selnolin.jym.secondhand_agent.modile.ZuFangLabM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.share.Params;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.jym.secondhand_agent.utils.MD5Utils;
import com.selnolin.jym.secondhand_agent.utils.PermissionUtil;
import com.selnolin.jym.secondhand_agent.utils.PopSingleListUtil;
import com.selnolin.jym.secondhand_agent.utils.PopupWheelUtils;
import com.selnolin.jym.secondhand_agent.utils.Utils;
import com.selnolin.jym.secondhand_agent.view.CustomGridView;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.nohttp.WaitDialog;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoBeiHouseActivity extends BaseActivity implements
        PopupWheelUtils.OnPopClickListener,
        PopSingleListUtil.OnItemClickListener, PopSingleListUtil.OnCancleListener {
    @BindView(R.id.et_chuzuyuanyin)
    EditText et_chuzuyuanyin;
    @BindView(R.id.et_zhuangxiumiaoshu)
    EditText et_zhuangxiumiaoshu;
    @BindView(R.id.et_liangtian)
    EditText et_liangtian;
    @BindView(R.id.et_jiaotong)
    EditText et_jiaotong;
    @BindView(R.id.et_zhoubian)
    EditText et_zhoubian;
    @BindView(R.id.et_xiqoqujieshao)
    EditText et_xiqoqujieshao;
    @BindView(R.id.rb_zufang)
    RadioButton rb_zf;
    @BindView(R.id.rb_ershoufang)
    RadioButton rb_esf;
    @BindView(R.id.tv_jiaget)
    TextView tv_jiaget;
    @BindView(R.id.tv_leixing)
    TextView tv_leixing;
    @BindView(R.id.rb_zhengzu)
    RadioButton rb_zhengzu;
    @BindView(R.id.rb_hezu)
    RadioButton rb_hezu;
    @BindView(R.id.rb_yangtaiy)
    RadioButton rb_yangtaiy;
    @BindView(R.id.rb_yangtaiw)
    RadioButton rb_yangtaiw;
    @BindView(R.id.rb_duweiy)
    RadioButton rb_duweiy;
    @BindView(R.id.rb_duweiw)
    RadioButton rb_duweiw;
    @BindView(R.id.tv_zufang_zufu)
    TextView tv_zufu;
    @BindView(R.id.ll_zufangyangtai)
    LinearLayout ll_zufangyangtai;
    @BindView(R.id.ll_zufdanged)
    LinearLayout ll_zufdanged;
    @BindView(R.id.el_register_expand)
    ExpandableLayout ll_zufang;
    @BindView(R.id.tv_house_biaoqian)
    TextView tv_biaoqian;
    @BindView(R.id.ll_erchanquan)
    LinearLayout ll_erchanquan;
    @BindView(R.id.ll_miaoshu)
    LinearLayout ll_miaoshu;
    @BindView(R.id.ll_leixings)
    LinearLayout ll_leixings;
    @BindView(R.id.tc_jiagedanwei)
    TextView tv_danwei;
    /**
     * Property-right names from the HouseRightList response, shown directly by the Flag 3 picker;
     * the chosen name itself, not an id, becomes house_right.
     */
    private List<String> chanquanList = new ArrayList<>();
    @BindView(R.id.xing6)
    ImageView starImage6;
    @BindView(R.id.xing2)
    ImageView starImage2;
    @BindView(R.id.xing4)
    ImageView starImage4;
    @BindView(R.id.griview_maifang)
    CustomGridView griview;
    @BindView(R.id.xing9)
    ImageView starImage9;
    @BindView(R.id.xing3)
    ImageView starImage3;
    @BindView(R.id.xing5)
    ImageView starImage5;
    @BindView(R.id.xing10)
    ImageView starImage10;
    @BindView(R.id.xing1)
    ImageView starImage1;
    @BindView(R.id.tv_publish_gongruan)
    TextView tv_gongruan;
    /**
     * Photo entries for the grid: local file paths or server URLs. A trailing empty string is the
     * add-photo slot, appended whenever fewer than 9 photos are held. SendAssess skips empty
     * entries.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Backing list of whichever multi-select dialog (facilities or labels) was opened last. It
     * holds the source beans themselves, so toggling a check here changes them in peitao or
     * zuFangLabM too.
     */
    private ArrayList<ChanqunM.DataBean.HouseSupportBean> multiSelectList = new ArrayList<>();
    /**
     * Sale facility options built in ShowData as fresh beans with only a name set. For this reason
     * the confirm button falls back between getName and getLabel_name.
     */
    private ArrayList<ChanqunM.DataBean.HouseSupportBean> peitao = new ArrayList<>();
    ZuFangInfo zuFangInfo;
    ZuFangLabM zuFangLabM;
    /**
     * Scratch buffers in getzufanginfo for the comma-joined id and name strings of the loaded
     * devices and labels.
     */
    StringBuffer allids, allnames;
    /**
     * Largest number of digits allowed after the decimal point by the price and area watchers in
     * initgv.
     */
    private final int DECIMAL_DIGITS = 2;
    /**
     * Comma-separated ids sent by putzufang. They are set either by the confirm button (Flag 22 or
     * 23) or by getzufanginfo when a rental record is loaded.
     */
    private String rent_label_ids, rent_device_ids;
    @BindView(R.id.btn_publish_mai)
    Button btn;
    @BindView(R.id.tv_publish_mianji)
    EditText et_Mianji;

    @BindView(R.id.tv_house_price)
    EditText et_Price;

    @BindView(R.id.tv_house_sheshi)
    TextView et_Sheshi;

    @BindView(R.id.tv_house_name)
    EditText et_Name;

    @BindView(R.id.tv_house_tel)
    EditText et_Tel;

    @BindView(R.id.tv_house_niandai)
    EditText et_Niandai;
    @BindView(R.id.et_house_title)
    EditText et_title;
    @BindView(R.id.et_publish_memo)
    EditText et_Memo;

    @BindView(R.id.tv_publish_chanquan)
    TextView tv_Chanquan;
    @BindView(R.id.tv_publish_quname)
    TextView et_Quname;
    @BindView(R.id.tv_publish_idlou)
    TextView et_Idlou;

    @BindView(R.id.tv_publish_zhuangxiu)
    TextView tv_Zhuangxiu;
    @BindView(R.id.tv_publish_hu)
    TextView tv_Hu;

    @BindView(R.id.ll_publish_area)
    LinearLayout llPublishArea;
    @BindView(R.id.ll_publish_quname)
    LinearLayout llPublishQuname;
    @BindView(R.id.tv_publish_area)
    TextView tv_Area;
    @BindView(R.id.tv_publish_type)
    TextView tv_type;
    @BindView(R.id.house_flow_all)
    EditText et_All;// 总楼层
    @BindView(R.id.house_flow_new)
    EditText et_New;
    @BindView(R.id.tv_publish_memo_num)
    TextView tv_num;
    @BindView(R.id.tv_publish_face)
    TextView tv_Face;

    /**
     * Area options from the first getData response. A position chosen in the Flag 1 picker indexes
     * this list.
     */
    private ArrayList<SearchM.DataBean> mSearchList = new ArrayList<>();
    /**
     * Decoration style options, taken in ShowData from the SousuoList group whose id is "4".
     */
    private List<SouSouListM.DataBean.InfoBean> houseStyleList = new ArrayList<>();
    /**
     * Facing options, taken from the SousuoList group whose id is "2".
     */
    private List<SouSouListM.DataBean.InfoBean> houseFacingList = new ArrayList<>();
    /**
     * House type options for sale mode, taken from the SousuoList group whose id is "5".
     */
    private List<SouSouListM.DataBean.InfoBean> houseTypeList = new ArrayList<>();
    private List<String> shiList = new ArrayList<>();
    private List<String> tingList = new ArrayList<>();
    private List<String> weiList = new ArrayList<>();
    /**
     * Shared display list for single-choice popups. Each case clears and refills it from its own
     * source list, so a position picked later maps straight back to that source.
     */
    private List<String> singleList = new ArrayList<>();
    private PopupWheelUtils wheel;
    private PopSingleListUtil singleWheel;
    private PicturAdapter adapter;
    private Dialog mWaitDialog;
    @BindView(R.id.rb_finish01)
    RadioButton rb_Finish01;
    @BindView(R.id.rb_finish02)
    RadioButton rb_Finish02;
    @BindView(R.id.rb_sqdk_sex01)
    RadioButton rb_Sex01;
    @BindView(R.id.rb_sqdk_sex02)
    RadioButton rb_Sex02;
    /**
     * Form values sent by the submit requests. They are blank until a picker, a loader or the
     * submit button fills them, so unset fields go out as empty strings.
     */
    String floor_num = "", total_floor_num = "", house_area = "", house_right = "";
    String room_num = "", hall_num = "", toilet_num = "";
    String business_id = "", community_id = "", address_block = "", address_unit = "", address_number = "";
    /**
     * elevator_num starts at "1" to match rb_Sex01, which init_title clicks by default.
     */
    String area_id = "", elevator_num = "1", house_price = "", completion_date = "";
    String house_style_id = "", house_device_support = "";
    String house_address = "", community_name = "", house_title = "", house_facing_id = "";
    String owner_name = "", owner_tel = "", content = "";
    /**
     * onCreate overwrites this with the intent extra, which is null for a new record. Both submit
     * methods turn an empty id back into "0".
     */
    private String id = "0";
    /**
     * logos is rebuilt by SendAssess on every submit. supply_warm holds a label name, not an id.
     */
    private String payment_type_id, logos, supply_warm, property_type_id;
    /**
     * Raw JSON bodies from getData, in the order its tasks ran. ShowData uses the index to pick
     * the model: 0 areas, 1 property rights and facilities, 2 search groups.
     */
    private List<String> jsonList = new ArrayList<>();
    private BottomBaseDialog dialog;
    private ListView listpt;
    /**
     * Picker code: 1 area, 2 facing, 3 property right, 4 decoration style, 5 house type, 20
     * payment, 21 property type, 22 facilities dialog, 23 labels dialog, 26 heating.
     */
    private int Flag;
    private StringBuffer ids;
    StringBuffer name;
    /**
     * A single worker runs getData's tasks one after another. This keeps jsonList in submission
     * order and ensures the first two results exist before the last task posts ShowData.
     */
    private ExecutorService executor;
    String house_type_id;
    /**
     * Sent with the sale request. It becomes "2" only after the user confirms a duplicate
     * submission in showDialog.
     */
    String house_repeat_status = "1";

    /**
     * Binds views, starts both lookups, then either loads an existing record (id present) or
     * prepares an empty form with one add-photo slot.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baobei_house);

        ButterKnife.bind(this);
        // The executor must exist before getData queues its tasks.
        executor = Executors.newSingleThreadExecutor();
        id = getIntent().getStringExtra("id");
        mWaitDialog = new WaitDialog(this);

        init_title("采集房源");
        initgv();
        // Both lookups are asynchronous. An edit load started below can finish before the label
        // groups arrive, in which case getzufanginfo cannot tick the matching rent labels.
        getLabelList(false);
        getData();
        // Editing path: the intent must also carry "tag", because equals is called on it directly.
        // "2" loads a rental record and "1" a sale record.
        if (!TextUtils.isEmpty(id)) {
            if (getIntent().getStringExtra("tag").equals("2")) {
                // performClick runs doClick's rb_zufang case first, so LEIXING and the visible
                // sections match before the record fills the form.
                rb_zf.performClick();
                getzufanginfo(true);
            }
            if (getIntent().getStringExtra("tag").equals("1")) {
                rb_esf.performClick();
                GatherInfo();
            }
            // The sale/rent chooser is hidden, so an existing record keeps its type.
            ll_leixings.setVisibility(View.GONE);
        } else {
            // New record: the grid starts with just the empty add-photo slot. Sale mode and whole
            // rent are the defaults.
            mSelectPath.add("");
            adapter = new PicturAdapter(this, R.layout.item_img, mSelectPath);
            griview.setAdapter(adapter);
            rb_esf.performClick();
            rb_zhengzu.performClick();
        }
    }

    /**
     * Restricts the price and area inputs to decimals with at most two fractional digits, and
     * wires the photo grid to the multi-image picker.
     */
    private void initgv() {
        //价格
        et_Price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setText inside onTextChanged fires this watcher again. The corrected text passes every
        // check, so the second pass changes nothing.
        et_Price.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.toString().contains(".")) {
                    // Example: for "12.345" the point is at index 2 and 6-1-2=3 digits follow,
                    // which exceeds 2, so the text is cut to subSequence(0,5), giving "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                        et_Price.setText(s);
                        et_Price.setSelection(s.length());
                    }
                }
                // Only a lone "." matches. It becomes "0." with the cursor placed after the point
                // at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_Price.setText(s);
                    et_Price.setSelection(2);
                }

                // A leading zero must be followed by a point. "05" is cut back to "0", while "0.5"
                // is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_Price.setText(s.subSequence(0, 1));
                        et_Price.setSelection(1);
                        return;
                    }
                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        //面积
        et_Mianji.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Same three rules as the price watcher, applied to the area field.
        et_Mianji.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                        et_Mianji.setText(s);
                        et_Mianji.setSelection(s.length());
                    }
                }

                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_Mianji.setText(s);
                    et_Mianji.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_Mianji.setText(s.subSequence(0, 1));
                        et_Mianji.setSelection(1);
                        return;
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Acts only after camera permission is granted, and only when the tapped cell is the empty
        // add slot. Tapping an existing photo does nothing.
        griview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                PermissionUtil permissionUtil = new PermissionUtil(BaoBeiHouseActivity.this);
                permissionUtil.requestPermissions(new String[]{Manifest.permission.CAMERA}, new PermissionUtil.PermissionListener() {
                    @Override
                    public void onGranted() {
                        // 点击的是添加图片的空位时打开图片选择
                        if (mSelectPath.get(position).equals("")) {
                            // Multi-select with camera and a limit of 9, the same count at which
                            // the grid stops adding the empty slot.
                            int selectedMode = MultiImageSelectorActivity.MODE_MULTI;
                            Intent intent = new Intent(BaoBeiHouseActivity.this, MultiImageSelectorActivity.class);
                            // 是否显示拍摄图片
                            intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                            // 最大可选择图片数量
                            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 9);
                            // 选择模式
                            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, selectedMode);
                            // 默认选择
                            if (mSelectPath != null && mSelectPath.size() > 0) {
                                intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                            }
                            // Drops the trailing add slot before the picker opens.
                            // onActivityResult request 10 strips blanks again and re-adds the
                            // slot.
                            mSelectPath.remove(mSelectPath.size() - 1);
                            startActivityForResult(intent, 10);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        Toast.makeText(BaoBeiHouseActivity.this, "拒绝了权限" + deniedPermission.get(0), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onShouldShowRationale(List<String> deniedPermission) {
                        Toast.makeText(BaoBeiHouseActivity.this, "这个权限" + deniedPermission.get(0) + "勾选了不在提示，要像用户解释为什么需要这权限", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }

    /**
     * Loads the room, hall and toilet wheel lists, registers this activity for the radio and memo
     * callbacks, and selects the defaults: elevator "1" and save mode.
     */
    @Override
    public void init_title() {
        super.init_title();
        shiList = DataUtil.getShiData();
        tingList = DataUtil.getTingData();
        weiList = DataUtil.getWeiData();
        rb_Sex01.setOnCheckedChangeListener(this);
        rb_Sex02.setOnCheckedChangeListener(this);
        rb_Finish01.setOnCheckedChangeListener(this);
        rb_Finish02.setOnCheckedChangeListener(this);
        // Drives the character counter in onTextChanged.
        et_Memo.addTextChangedListener(this);
        // performClick checks these buttons, so onCheckedChanged sets elevator_num and the button
        // text before the user touches anything.
        rb_Sex01.performClick();
        rb_Finish01.performClick();
    }

    /**
     * Routes every clickable view. Single-choice cases set Flag before showing a popup, so
     * onItemClickSurePop knows which list the position indexes.
     */
    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            // Sale mode: LEIXING 1 collapses the rental section, shows the property-right row and
            // labels the price in units of ten thousand per unit.
            case R.id.rb_ershoufang:
                LEIXING = 1;
                ll_zufang.collapse();
                tv_danwei.setText("万/套");
                tv_jiaget.setText("售价");
                tv_leixing.setText("房屋性质");
                ll_erchanquan.setVisibility(View.VISIBLE);
                ll_zufangyangtai.setVisibility(View.GONE);
                ll_zufdanged.setVisibility(View.GONE);
                ll_miaoshu.setVisibility(View.VISIBLE);
                break;
            // Rent mode: LEIXING 2 expands the rental section, hides the property-right and
            // description rows and labels the price per month.
            case R.id.rb_zufang:
                LEIXING = 2;
                ll_zufang.expand();
                tv_leixing.setText("类型");
                tv_danwei.setText("元/月");
                tv_jiaget.setText("租金");
                ll_erchanquan.setVisibility(View.GONE);
                ll_zufangyangtai.setVisibility(View.VISIBLE);
                ll_zufdanged.setVisibility(View.VISIBLE);
                ll_miaoshu.setVisibility(View.GONE);
                break;
            case R.id.tv_zufang_zufu:
                singleList.clear();
                Flag = 20;
                // Rental label lists exist only after getLabelList returns. Until then this tap
                // does nothing.
                if (zuFangLabM != null && zuFangLabM.getData().getPayment_type() != null) {
                    // An empty payment list shows a toast instead of a popup. The popup is
                    // anchored under tv_Face.
                    if (zuFangLabM.getData().getPayment_type().size() > 0) {
                        for (ZuFangLabM.DataBean.RentDeviceBean dataBean : zuFangLabM.getData().getPayment_type()) {
                            singleList.add(dataBean.getLabel_name());
                        }
                        singleWheel = new PopSingleListUtil(baseContext, singleList, 0, "租付");
                        singleWheel.showAsDropDown(tv_Face);
                    } else
                        CommonUtil.showToast(this, "没有可选项");
                }

                break;
            // Options come from mSearchList, filled by ShowData. The list stays empty until
            // getData finishes, so the tap shows a toast until then.
            case R.id.ll_publish_area:
                singleList.clear();
                Flag = 1;
                if (mSearchList.size() > 0) {
                    for (SearchM.DataBean dataBean : mSearchList) {
                        singleList.add(dataBean.getName());
                    }
                    singleWheel = new PopSingleListUtil(baseContext, singleList,
                            0, "房源区域");
                    singleWheel.showAsDropDown(tv_Area);
                } else
                    CommonUtil.showToast(this, "没有可选项");
                break;
            // Opens community search for request 1, filtered by the current area_id. The chosen
            // community, and its area, arrive in onActivityResult.
            case R.id.ll_publish_quname:
                Intent qu_intent = new Intent(baseContext, SearchCommunityActivity.class);
                qu_intent.putExtra("area_id", area_id);
                startActivityForResult(qu_intent, 1);
                break;
            // Opens the building picker for request 2. Its block, unit and number arrive in
            // onActivityResult.
            case R.id.ll_publish_idlou:
                startActivityForResult(new Intent(baseContext, FangYuanActivity.class), 2);
                break;
            // A new three-column wheel is built each time. Its choice arrives in
            // OnPopClickListener.
            case R.id.ll_publish_hu:
                wheel = new PopupWheelUtils(baseContext, shiList, tingList,
                        weiList);
                wheel.showAsDropDown(tv_Hu);
                break;
            // The same row lists house types in sale mode (Flag 5, houseTypeList) and property
            // types in rent mode (Flag 21, label groups).
            case R.id.ll_publish_type:
                switch (LEIXING) {
                    case 1:
                        singleList.clear();
                        Flag = 5;
                        if (houseTypeList.size() > 0) {
                            for (SouSouListM.DataBean.InfoBean dataBean : houseTypeList) {
                                singleList.add(dataBean.getName());
                            }
                            singleWheel = new PopSingleListUtil(baseContext, singleList,
                                    0, "房屋性质");
                            singleWheel.showAsDropDown(tv_type);
                        } else
                            CommonUtil.showToast(this, "没有可选项");
                        break;
                    case 2:
                        singleList.clear();
                        Flag = 21;
                        if (zuFangLabM != null && zuFangLabM.getData().getProperty_type() != null) {
                            if (zuFangLabM.getData().getProperty_type().size() > 0) {
                                for (ZuFangLabM.DataBean.RentDeviceBean dataBean : zuFangLabM.getData().getProperty_type()) {
                                    singleList.add(dataBean.getLabel_name());
                                }
                                singleWheel = new PopSingleListUtil(baseContext, singleList, 0, "租付");
                                singleWheel.showAsDropDown(tv_type);
                            } else
                                CommonUtil.showToast(this, "没有可选项");
                        }

                        break;
                }
                break;
            case R.id.ll_publish_face:
                singleList.clear();
                Flag = 2;
                if (houseFacingList.size() > 0) {
                    for (SouSouListM.DataBean.InfoBean dataBean : houseFacingList) {
                        singleList.add(dataBean.getName());
                    }
                    singleWheel = new PopSingleListUtil(baseContext, singleList,
                            0, "户型朝向");
                    singleWheel.showAsDropDown(tv_Face);
                } else
                    CommonUtil.showToast(this, "没有可选项");
                break;
            case R.id.ll_publish_zhaungxiu:
                singleList.clear();
                Flag = 4;
                if (houseStyleList.size() > 0) {
                    for (SouSouListM.DataBean.InfoBean dataBean : houseStyleList) {
                        singleList.add(dataBean.getName());
                    }
                    singleWheel = new PopSingleListUtil(baseContext, singleList,
                            0, "装修类型");
                    singleWheel.showAsDropDown(tv_Zhuangxiu);
                } else
                    CommonUtil.showToast(this, "没有可选项");

                break;
            // Heating choices come from the supply_warm label group. The chosen label name, not
            // its id, is stored.
            case R.id.tv_publish_gongruan:
                singleList.clear();
                Flag = 26;
                if (zuFangLabM != null && zuFangLabM.getData().getSupply_warm() != null) {
                    if (zuFangLabM.getData().getSupply_warm().size() > 0) {
                        for (ZuFangLabM.DataBean.RentDeviceBean dataBean : zuFangLabM.getData().getSupply_warm()) {
                            singleList.add(dataBean.getLabel_name());
                        }
                        singleWheel = new PopSingleListUtil(baseContext, singleList, 0, "供暖方式");
                        singleWheel.showAsDropDown(tv_Face);
                    } else
                        CommonUtil.showToast(this, "没有可选项");
                }

                break;
            // multiSelectList receives the same bean objects held in zuFangLabM, so check flags
            // toggled here persist between openings of the dialog and into later submits.
            case R.id.tv_house_biaoqian:
                // 标签数据尚未加载
                if (zuFangLabM == null) {
                    break;
                }
                // Flag 23 makes the confirm button write rent_label_ids and the label text.
                Flag = 23;
                multiSelectList.clear();
                multiSelectList.addAll(zuFangLabM.getData().getRent_label());
                // A new dialog and adapter are built on every tap. The dialog's cancel and confirm
                // ids are handled later in this switch and act on the dialog field.
                final LinearLayout llLayouts = (LinearLayout) getLayoutInflater().inflate(R.layout.popu_pt,
                        null);
                listpt = llLayouts.findViewById(R.id.list_pt);
                ((TextView) llLayouts.findViewById(R.id.tv_poputitle)).setText("房屋标签");
                final PtAdapter adapters = new PtAdapter(this, multiSelectList);
                listpt.setAdapter(adapters);
                dialog = new BottomBaseDialog(this) {
                    @Override
                    public View onCreateView() {
                        return llLayouts;
                    }

                    @Override
                    public void setUiBeforShow() {
                    }
                };
                dialog.show();
                // Each tap flips check between 0 and 1 and redraws the list. Nothing is written
                // until confirm.
                listpt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        if (multiSelectList.get(position).getCheck() == 1) {
                            multiSelectList.get(position).setCheck(0);
                        } else {
                            multiSelectList.get(position).setCheck(1);
                        }
                        adapters.notifyDataSetChanged();
                    }
                });

                break;
            // This picker shows chanquanList directly, so singleList is not used.
            case R.id.ll_publish_chanquan:
                Flag = 3;
                if (chanquanList.size() == 0) {
                    CommonUtil.showToast(this, "暂无产权数据");
                } else {
                    singleWheel = new PopSingleListUtil(baseContext, chanquanList,
                            0, "产权");
                    singleWheel.showAsDropDown(tv_Chanquan);
                }
                break;
            // Sale uses the facility list built from HouseRightList. Rent uses rent_device, which
            // stays empty until getLabelList has returned.
            case R.id.ll_pt:
                // Flag 22 makes the confirm button write rent_device_ids and et_Sheshi in either
                // mode. The sale request reads only the et_Sheshi text.
                Flag = 22;
                multiSelectList.clear();
                switch (LEIXING) {
                    case 1:
                        multiSelectList.addAll(peitao);
                        break;
                    case 2:
                        if (zuFangLabM != null) {
                            multiSelectList.addAll(zuFangLabM.getData().getRent_device());
                        }
                        break;
                }

                final LinearLayout llLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.popu_pt,
                        null);
                listpt = llLayout.findViewById(R.id.list_pt);
                final PtAdapter adapter = new PtAdapter(this, multiSelectList);
                listpt.setAdapter(adapter);
                dialog = new BottomBaseDialog(this) {
                    @Override
                    public View onCreateView() {
                        return llLayout;
                    }

                    @Override
                    public void setUiBeforShow() {
                    }

                };
                dialog.show();
                listpt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        //多选
                        if (multiSelectList.get(position).getCheck() == 1) {
                            multiSelectList.get(position).setCheck(0);
                        } else {
                            multiSelectList.get(position).setCheck(1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

                break;
            // Submit: the first failing check shows a toast and break stops. When every check
            // passes, types is set from the button text and SendAssess starts.
            case R.id.btn_publish_mai:
                // In rent mode a payment choice is required before anything else is read.
                if (LEIXING == 2) {
                    if (TextUtils.isEmpty(tv_zufu.getText().toString())) {
                        CommonUtil.showToast(this, "请选择房租支付方式");
                        break;
                    }

                }
                // The inputs are copied into fields before validation, because SendAssess2 and
                // putzufang read the fields, not the views.
                house_area = et_Mianji.getText().toString();
                floor_num = et_New.getText().toString();
                total_floor_num = et_All.getText().toString();
                house_price = et_Price.getText().toString();
                house_device_support = et_Sheshi.getText().toString();
                completion_date = et_Niandai.getText().toString();
                house_title = et_title.getText().toString();
                content = et_Memo.getText().toString();
                owner_name = et_Name.getText().toString();
                owner_tel = et_Tel.getText().toString();
                if (TextUtils.isEmpty(et_Quname.getText().toString())) {
                    CommonUtil.showToast(this, "请选择小区");
                    break;
                }
                if (LEIXING == 2) {
                    if (TextUtils.isEmpty(house_price)) {
                        CommonUtil.showToast(this, "请输入租金");
                        break;
                    }
                } else {
                    if (TextUtils.isEmpty(house_price)) {
                        CommonUtil.showToast(this, "请输入售价");
                        break;
                    }
                }

                if (TextUtils.isEmpty(owner_name)) {
                    CommonUtil.showToast(this, "请输入房主姓名");
                    break;
                }
                // room_num is set only by the house-type wheel or a record loader, so typing
                // cannot satisfy this check.
                if (TextUtils.isEmpty(room_num)) {
                    CommonUtil.showToast(this, "请选择户型");
                    break;
                }

                if (TextUtils.isEmpty(et_Idlou.getText().toString())) {
                    CommonUtil.showToast(this, "请填写楼栋号");
                    break;
                }
                if (TextUtils.isEmpty(et_Mianji.getText().toString())) {
                    CommonUtil.showToast(this, "请填写建筑面积");
                    break;
                }
                if (TextUtils.isEmpty(owner_tel)) {
                    CommonUtil.showToast(this, "请填写房东手机号");
                    break;
                }
                // 11 位为手机号，12 位须为 0379 开头的座机号
                if (owner_tel.length() == 11) {
                    // Example: "13800000000" has 11 characters and is checked by isMobileNumber. A
                    // 12-character value passes on its prefix alone. A 10-character value is
                    // rejected.
                    if (!CommonUtil.isMobileNumber(owner_tel)) {
                        CommonUtil.showToast(this, "请输入正确的房主电话");
                        break;
                    }
                } else if (owner_tel.length() == 12) {
                    // For 12 characters only the first four are compared. The remaining eight are
                    // not checked.
                    String startAdd = owner_tel.substring(0, 4);
                    if (!"0379".equals(startAdd)) {
                        CommonUtil.showToast(this, "请输入正确的房主电话");
                        break;
                    }
                } else {
                    CommonUtil.showToast(this, "请输入正确的房主电话");
                    break;
                }


                // Both floor fields must be filled. Otherwise nothing is sent.
                if (TextUtils.isEmpty(et_New.getText().toString())
                        || TextUtils.isEmpty(et_All.getText().toString())) {
                    CommonUtil.showToast(this, "请完善楼层信息");
                } else {
                    // The button text comes from onCheckedChanged: "保存" gives types 1 and any
                    // other text gives types 2. SendAssess2 sends types as-is, and putzufang maps
                    // 1 to gather_status 2 and 2 to gather_status 1.
                    if (TextUtils.equals("保存", btn.getText().toString())) {
                        types = 1;
                        SendAssess();
                    }
                    else {
                        types = 2;
                        SendAssess();
                    }
                }
                break;
            // Closes the most recently built multi-select dialog. Ticks made in it stay on the
            // beans.
            case R.id.tv_popuquxiao:
                dialog.dismiss();
                break;
            // Joins the ticked entries. Example: A id 3 ticked, B id 5 not ticked, C id 7 ticked
            // give ids "3,7" and names "A,C" once the trailing commas are trimmed.
            case R.id.tv_popuquok:
                dialog.dismiss();
                name = new StringBuffer("");
                ids = new StringBuffer("");
                for (int i = 0; i < multiSelectList.size(); i++) {
                    if (multiSelectList.get(i).getCheck() == 1) {
                        // Sale facility beans carry name while rental beans carry label_name, so
                        // whichever is non-empty is shown.
                        if (TextUtils.isEmpty(multiSelectList.get(i).getName())) {
                            name.append(multiSelectList.get(i).getLabel_name());
                        } else {
                            name.append(multiSelectList.get(i).getName());
                        }
                        name.append(",");
                        ids.append(multiSelectList.get(i).getId());
                        ids.append(",");
                    }
                }
                // Names drive the choice: if nothing is ticked, the name buffer is empty and no
                // comma is trimmed.
                if (!TextUtils.isEmpty(name.toString())) {
                    name.delete(name.length() - 1, name.length());
                    ids.delete(ids.length() - 1, ids.length());
                    switch (Flag) {
                        case 22:
                            rent_device_ids = ids.toString();
                            et_Sheshi.setText(name.toString());
                            break;
                        case 23:
                            rent_label_ids = ids.toString();
                            tv_biaoqian.setText(name.toString());
                            break;
                    }
                } else {
                    // With nothing ticked only the text and hint are reset. rent_device_ids or
                    // rent_label_ids keep their previous value.
                    switch (Flag) {
                        case 22:
                            et_Sheshi.setText("");
                            et_Sheshi.setHint("请选择配套设施");
                            break;
                        case 23:
                            tv_biaoqian.setText("");
                            tv_biaoqian.setHint("请选择房屋标签");
                            break;
                    }
                }

                break;
        }
    }

    /**
     * 1 means sale and 2 means rent. This chooses the visible rows, the picker lists, the submit
     * request and the error texts.
     */
    private int LEIXING = 1;

    /**
     * Reacts only to the button becoming checked. The unchecked partner fires too but is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_sqdk_sex01:
                    elevator_num = "1";
                    break;
                case R.id.rb_sqdk_sex02:
                    elevator_num = "0";
                    break;
                case R.id.rb_finish01:
                    gone();
                    btn.setText("保存");
                    break;
                case R.id.rb_finish02:
                    visib();
                    btn.setText("确定发布");
                    break;
            }

        }
    }

    /**
     * Shows all eight bound star images.
     */
    public void visib() {

        starImage1.setVisibility(View.VISIBLE);
        starImage2.setVisibility(View.VISIBLE);
        starImage3.setVisibility(View.VISIBLE);
        starImage4.setVisibility(View.VISIBLE);
        starImage5.setVisibility(View.VISIBLE);
        starImage6.setVisibility(View.VISIBLE);
        starImage9.setVisibility(View.VISIBLE);
        starImage10.setVisibility(View.VISIBLE);
    }

    /**
     * Hides seven of the star images. starImage1 keeps its current visibility.
     */
    public void gone() {

        starImage2.setVisibility(View.INVISIBLE);
        starImage3.setVisibility(View.INVISIBLE);
        starImage4.setVisibility(View.INVISIBLE);
        starImage5.setVisibility(View.INVISIBLE);
        starImage6.setVisibility(View.INVISIBLE);
        starImage9.setVisibility(View.INVISIBLE);
        starImage10.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads a sale record into the form. The ids are copied into fields too, so pickers left
     * untouched still submit the stored values.
     */
    private void GatherInfo() {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Record.GatherInfo");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", "")).add("id", id);
        getRequest(new CustomHttpListener<GatherInfoM>(baseContext, true, GatherInfoM.class) {
            @Override
            public void doWork(GatherInfoM data, String code) {
                // The picker fields receive stored ids, such as area_id and house_type_id, which
                // the submit uses unchanged unless a picker replaces them.
                area_id = data.getData().getArea_id();
                community_id = data.getData().getCommunity_id();
                address_block = data.getData().getAddress_block();
                address_unit = data.getData().getAddress_unit();
                address_number = data.getData().getAddress_number();
                room_num = data.getData().getRoom_num();
                hall_num = data.getData().getHall_num();
                toilet_num = data.getData().getToilet_num();
                house_facing_id = data.getData().getHouse_facing_id();
                house_type_id = data.getData().getHouse_type_id();
                house_style_id = data.getData().getHouse_style_id();
                house_right = data.getData().getHouse_right();
                tv_Area.setText(data.getData().getArea_name());
                et_Quname.setText(data.getData().getCommunity_name());
                tv_Face.setText(data.getData().getHouse_facing());
                // The building text is rebuilt from its three parts, the same format
                // onActivityResult uses for request 2.
                et_Idlou.setText(address_block + "号楼" + address_unit + "单元" + address_number);
                et_Memo.setText(data.getData().getContent());
                et_All.setText(data.getData().getTotal_floor_num());
                tv_type.setText(data.getData().getHouse_style());
                et_Mianji.setText(data.getData().getHouse_area());
                et_New.setText(data.getData().getFloor_num());
                et_Niandai.setText(data.getData().getCompletion_date());
                et_Price.setText(data.getData().getHouse_price());
                et_Sheshi.setText(data.getData().getHouse_device_support());
                // The stored value is shown with "年" appended. The property-right picker later
                // shows and stores the plain option name.
                tv_Chanquan.setText(house_right + "年");
                tv_Zhuangxiu.setText(data.getData().getHouse_style());
                tv_Hu.setText(data.getData().getRoom_num_name());
                et_title.setText(data.getData().getHouse_title());
                // This overwrites the style text set on tv_type a few lines up, so the row ends up
                // showing the house type.
                tv_type.setText(data.getData().getHouse_type());
                // An elevator value of "1" selects rb_Sex01. Any other value, or none, selects
                // rb_Sex02, which sets elevator_num "0".
                if (!TextUtils.isEmpty(data.getData().getElevator_num())) {
                    if (TextUtils.equals("1", data.getData().getElevator_num())) {
                        rb_Sex01.performClick();
                    } else {
                        rb_Sex02.performClick();
                    }
                } else {
                    rb_Sex02.performClick();
                }
                et_Tel.setText(data.getData().getOwner_tel());
                et_Name.setText(data.getData().getOwner_name());

                // owner_type "1" makes the name and phone fields read-only. Any other value makes
                // them editable.
                if (TextUtils.equals("1", data.getData().getOwner_type())) {
                    et_Name.setFocusable(false);
                    et_Name.setEnabled(false);
                    et_Name.clearFocus();
                    et_Name.setFocusableInTouchMode(false);
                    et_Tel.setFocusable(false);
                    et_Tel.setEnabled(false);
                    et_Tel.clearFocus();
                    et_Tel.setFocusableInTouchMode(false);
                } else {
                    et_Name.setFocusable(true);
                    et_Name.setEnabled(true);
                    et_Name.clearFocus();
                    et_Name.setFocusableInTouchMode(true);
                    et_Tel.setFocusable(true);
                    et_Tel.setEnabled(true);
                    et_Tel.clearFocus();
                    et_Tel.setFocusableInTouchMode(true);
                }
                // The edit path in onCreate leaves mSelectPath empty, so the stored URLs come
                // first and the add slot follows only while fewer than 9 are stored.
                for (int i = 0; i < data.getData().getSmeta().size(); i++) {
                    mSelectPath.add(data.getData().getSmeta().get(i).getUrl());
                }
                if (data.getData().getSmeta().size() < 9) {
                    mSelectPath.add("");
                }
                adapter = new PicturAdapter(BaoBeiHouseActivity.this, R.layout.item_img, mSelectPath);
                griview.setAdapter(adapter);
            }

        }, "Record.GatherInfo");

    }

    /**
     * Queues three blocking requests on the single-thread executor and shows the wait dialog. Only
     * the last task returns to the UI thread, where ShowData parses all three bodies and dismisses
     * the dialog.
     */
    @Override
    public void getData() {
        try {
            mWaitDialog.show();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Request<String> request = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
                    request.add("service", "Classify.SearchList");
                    // The city comes from saved config, with a fixed default when none is stored.
                    request.add("city_id", AppConfig.getInstance().getString("city_id", "410300"));
                    request.add("app_nonce", Params.app_nonce);
                    request.add("app_timestamp", Params.app_timestamp + "");
                    // The signature is the MD5 of nonce, timestamp, token and a service name
                    // concatenated.
                    request.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Classify.SearchList"));
                    // getJson returns "" on failure, so the list still gains one entry per task
                    // and each index keeps its meaning.
                    jsonList.add(getJson(request));
                }
            });
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Request<String> request = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
                    request.add("service", "Classify.HouseRightList");
                    request.add("app_nonce", Params.app_nonce);
                    request.add("app_timestamp", Params.app_timestamp + "");
                    request.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Classify.SearchList"));
                    jsonList.add(getJson(request));
                }

            });
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Request<String> request = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
                    request.add("service", "Classify.SousuoList");
                    request.add("app_nonce", Params.app_nonce);
                    request.add("app_timestamp", Params.app_timestamp + "");
                    request.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Classify.SousuoList"));
                    jsonList.add(getJson(request));
                    // By the time this task runs, the earlier tasks have finished on the same
                    // worker, so jsonList holds all three entries.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowData(jsonList);
                        }
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Runs the request synchronously on the calling thread. It returns the body re-serialized
     * through JSONObject, or "" when the request fails or the body is not a JSON object.
     */
    private String getJson(Request<String> request) {
        String json = "";
        try {
            Response<String> response;
            response = NoHttp.startRequestSync(request);
            if (response.isSucceed()) {
                JSONObject object = new JSONObject(response.get());
                json = object.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Parses the three getData results by index. Decoding each result fills the lists the area,
     * property-right, facility, facing, style and house-type pickers read.
     */
    private void ShowData(List<String> list) {
        mWaitDialog.dismiss();
        for (int i = 0; i < list.size(); i++) {
            String result = list.get(i);
            try {
                // An empty body, or below a msgcode other than 0, ends the loop, so that list and
                // every later one stay empty. A JSONException skips only the current entry.
                if (TextUtils.isEmpty(result)) return;
                JSONObject obj = new JSONObject(result);
                int code = obj.getInt("msgcode");
                if (code==0) {
                    if (i==0) {
                        Gson gson = new Gson();
                        SearchM searchM = gson.fromJson(result, SearchM.class);
                        mSearchList.clear();
                        mSearchList.addAll(searchM.getData());
                    }
                    if (i == 1) {
                        Gson gson = new Gson();
                        ChanqunM chanquan = gson.fromJson(result, ChanqunM.class);
                        // 获取产权
                        for (int j = 0; j < chanquan.getData().getHouse_right().size(); j++) {
                            chanquanList.add(chanquan.getData().getHouse_right().get(j).getName());
                        }
                        for (int j = 0; j < chanquan.getData().getHouse_support().size(); j++) {
                            // Each facility becomes a fresh bean with only the name set. Ticks in
                            // the sale facility dialog therefore live on these beans.
                            ChanqunM.DataBean.HouseSupportBean bean = new ChanqunM.DataBean.HouseSupportBean();
                            bean.setName(chanquan.getData().getHouse_support().get(j).getName());
                            peitao.add(bean);
                        }

                    }

                    if (i==2){
                        Gson gson = new Gson();
                        SouSouListM sousouData = gson.fromJson(result, SouSouListM.class);
                        // Only groups with id "2", "4" and "5" are kept. Their options are
                        // appended, so a second call would duplicate them.
                        for (SouSouListM.DataBean sousouBean : sousouData.getData()) {
                            if ("2".equals(sousouBean.getId())) {
                                houseFacingList.addAll(sousouBean.getList());
                            }
                            if ("4".equals(sousouBean.getId())) {
                                houseStyleList.addAll(sousouBean.getList());
                            }
                            if ("5".equals(sousouBean.getId())) {
                                houseTypeList.addAll(sousouBean.getList());
                            }
                        }
                    }

                } else {
                    return;
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * singleWheel is assigned whenever a single-choice popup opens, so it refers to the popup
     * being cancelled.
     */
    @Override
    public void onCanclePop() {
        singleWheel.onDismiss();
    }

    /**
     * position indexes the list the popup was built from. Flag, set when the popup opened, names
     * that list.
     */
    @Override
    public void onItemClickSurePop(int position) {
        switch (Flag) {
            case 1:
                area_id = mSearchList.get(position).getId();
                tv_Area.setText(mSearchList.get(position).getName());
                // Choosing an area clears the community text, and submit validation checks that
                // text. community_id keeps its old value until a community is picked again.
                et_Quname.setText("");
                et_Quname.setHint("请选择小区名称");
                break;
            case 2:
                house_facing_id = houseFacingList.get(position).getId();
                tv_Face.setText(houseFacingList.get(position).getName());
                break;
            case 3:
                // The option name itself is stored and sent as house_right.
                house_right = chanquanList.get(position);
                tv_Chanquan.setText(house_right);
                break;

            case 4:
                house_style_id = houseStyleList.get(position).getId();
                tv_Zhuangxiu.setText(houseStyleList.get(position).getName());
                break;
            case 5:
                house_type_id = houseTypeList.get(position).getId();

                tv_type.setText(houseTypeList.get(position).getName());
                break;
            case 20:
                payment_type_id = zuFangLabM.getData().getPayment_type().get(position).getId();
                tv_zufu.setText(zuFangLabM.getData().getPayment_type().get(position).getLabel_name());
                break;
            case 21:
                property_type_id = zuFangLabM.getData().getProperty_type().get(position).getId();
                tv_type.setText(zuFangLabM.getData().getProperty_type().get(position).getLabel_name());
                break;
            case 26:
                // Unlike the other rental pickers, this stores the label name rather than its id.
                supply_warm = zuFangLabM.getData().getSupply_warm().get(position).getLabel_name();
                tv_gongruan.setText(zuFangLabM.getData().getSupply_warm().get(position).getLabel_name());
                break;

        }

    }

    /**
     * Room and toilet positions are shifted by one and hall is used as-is. Example: positions 2,
     * 1, 0 give room "3", hall "1", toilet "1". The text joins the three list entries.
     */
    @Override
    public void OnPopClickListener(int roomPosition, int hallPosition,
                                   int toiletPosition) {
        room_num = "" + (roomPosition + 1);
        hall_num = "" + (hallPosition);
        toilet_num = "" + (toiletPosition + 1);
        tv_Hu.setText(shiList.get(roomPosition) + tingList.get(hallPosition) + weiList.get(toiletPosition));
    }

    /**
     * Set on submit to 1 (save) or 2 (publish) from the button text. It stays 0 before any submit.
     */
    int types = 0;
    /**
     * Created as a field on the main thread, so handleMessage runs there. Any message sent by
     * SendAssess after logos is built starts the request for the current mode.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (LEIXING) {
                case 1:
                    SendAssess2();
                    break;
                case 2:
                    putzufang(true);
                    break;
            }

        }
    };

    /**
     * Sends the sale record. On success the activity finishes. Code "2" means the listing
     * duplicates an existing one, and the user is asked whether to send it anyway.
     */
    public void SendAssess2() {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Record.GatherHouse");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        // An empty id means a new record, so "0" is sent.
        if (TextUtils.isEmpty(id)) {
            id = "0";
        }
        mRequest.add("id", id);
        mRequest.add("area_id", area_id);
        mRequest.add("business_id", business_id);
        mRequest.add("community_id", community_id);
        mRequest.add("address_block", address_block);
        mRequest.add("address_unit", address_unit);
        mRequest.add("address_number", address_number);
        mRequest.add("house_facing_id", house_facing_id);
        mRequest.add("house_price", house_price);
        mRequest.add("floor_num", floor_num);
        mRequest.add("total_floor_num", total_floor_num);
        mRequest.add("room_num", room_num);
        mRequest.add("hall_num", hall_num);
        mRequest.add("toilet_num", toilet_num);
        mRequest.add("house_style_id", house_style_id);
        mRequest.add("house_type_id", house_type_id);
        mRequest.add("house_area", house_area);
        mRequest.add("house_right", house_right);
        mRequest.add("completion_date", completion_date);
        mRequest.add("elevator_num", elevator_num);
        mRequest.add("house_title", house_title);
        mRequest.add("house_device_support", house_device_support);
        mRequest.add("content", content);
        mRequest.add("owner_name", owner_name);
        mRequest.add("owner_tel", owner_tel);
        mRequest.add("type", types);
        mRequest.add("house_repeat_status", house_repeat_status);
        // Photos are sent only when at least one non-empty entry was encoded. A grid with only the
        // add slot gives empty logos.
        if (mSelectPath.size() != 0 && !TextUtils.isEmpty(logos))
            mRequest.add("logos", logos);
        getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {

            @Override
            public void doWork(JSONObject data, String code) {
                baseContext.finish();
            }

            @Override
            public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
                super.onFinally(obj, code, msg, isSucceed);
                // Codes "1" and "2" close the wait dialog that SendAssess opened.
                if (code.equals("2") || code.equals("1")) {
                    mWaitDialog.dismiss();
                }
                // 2 表示房源重复，询问是否仍要提交
                if (code.equals("2")) {
                    showDialog();
                }
            }

        }, "Record.GatherHouse", false);
    }


    /**
     * Asks whether to submit the duplicate. The first button only closes the prompt. The second
     * resends the sale request with house_repeat_status "2", reusing the logos already built.
     */
    private void showDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false)
                .content("确定提交重复房源?")
                .bgColor(getResources().getColor(R.color.white))
                .cornerRadius(5)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(getResources().getColor(R.color.black))
                .dividerColor(getResources().getColor(R.color.divider))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(getResources().getColor(R.color.gray), getResources().getColor(R.color.gray))
                .btnPressColor(getResources().getColor(R.color.transparent))
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter())
                .dismissAnim(null)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        house_repeat_status = "2";
                        // The wait dialog is reopened before the resend, because the earlier reply
                        // closed it.
                        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                            mWaitDialog.show();
                        }
                        SendAssess2();
                    }
                });
    }

    /**
     * Closes the wait dialog if it is still open when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * Shows the wait dialog and builds logos on a new thread, since reading and encoding local
     * images can be slow. It then messages the handler to send the request.
     */
    public void SendAssess() {
        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 网络图片直接提交地址，本地图片转为 Base64
                logos = "";
                // Example: entries [server URL, local path, ""] give "URL,BASE64," with a trailing
                // comma. The empty add slot is skipped.
                for (int i = 0; i < mSelectPath.size(); i++) {
                    if (!TextUtils.isEmpty(mSelectPath.get(i))) {
                        // Any entry containing "http" is treated as already uploaded and sent as
                        // text. Other entries are encoded from the local file.
                        if (mSelectPath.get(i).contains("http"))
                            logos = logos + mSelectPath.get(i) + ",";
                        else
                            logos = logos + Utils.bitmapToBase64(mSelectPath.get(i)) + ",";
                    }
                }
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * The memo field registers this activity as its watcher in init_title. Example: 120 characters
     * show "120/5000".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        super.onTextChanged(s, start, before, count);
        tv_num.setText(s.length() + "/5000");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The community search result also carries its area, which replaces area_id and the area
        // text.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            community_id = data.getStringExtra("id");
            community_name = data.getStringExtra("name");
            area_id = data.getStringExtra("area_id");
            tv_Area.setText(data.getStringExtra("area_name"));
            et_Quname.setText(community_name);
        }
        // The building result fills the same block, unit and number text format that the record
        // loaders use.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            address_block = data.getStringExtra("address_block");
            address_unit = data.getStringExtra("address_unit");
            address_number = data.getStringExtra("address_number");
            et_Idlou.setText(address_block + "号楼" + address_unit + "单元" + address_number);
        }

        // Request 10 comes from the photo picker. Blank slots are stripped first, whatever the
        // result code.
        if (requestCode == 10) {
            for (int i = 0; i < mSelectPath.size(); i++) {
                if (TextUtils.isEmpty(mSelectPath.get(i))) {
                    mSelectPath.remove(i);
                }
            }

            if (resultCode == RESULT_OK) {
                //获取选择器返回的数据
                mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                StringBuilder sb = new StringBuilder();
                for (String p : mSelectPath) {
                    sb.append(p);
                    sb.append("\n");
                }
                // Example: choosing 4 photos gives 5 grid cells including the add slot. Choosing 9
                // shows no add slot.
                if (mSelectPath.size() < 9) {
                    mSelectPath.add("");
                }

                adapter = new PicturAdapter(BaoBeiHouseActivity.this, R.layout.item_img, mSelectPath);
                griview.setAdapter(adapter);
            } else {
                // On cancel the existing photos are kept and the add slot is restored.
                if (mSelectPath.size() < 9) {
                    mSelectPath.add("");
                }

                adapter = new PicturAdapter(BaoBeiHouseActivity.this, R.layout.item_img, mSelectPath);
                griview.setAdapter(adapter);
            }
        }

    }

    /**
     * Fetches the seven rental label groups in one request and stores them in zuFangLabM. Rental
     * pickers and dialogs stay inactive until this arrives.
     */
    private void getLabelList(final boolean isShow) {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Business.LabelList");
        mRequest.add("labels", "house_facing," +
                "house_style,property_type,payment_type,rent_label,rent_device,supply_warm");
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // This signature leaves out the service name, unlike the ones in getData.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, ZuFangLabM.class) {
            @Override
            public void doWork(Object data, boolean isOne) {
                try {
                    zuFangLabM = (ZuFangLabM) data;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, false, true);

    }

    /**
     * Sends the rental record. Radio groups and free-text rental fields are read from the views at
     * send time, and the activity finishes on success.
     */
    private void putzufang(boolean isShow) {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Business.RentGather");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        if (TextUtils.isEmpty(id)) {
            id = "0";
        }
        mRequest.add("id", id);
        mRequest.add("area_id", area_id);
        mRequest.add("community_id", community_id);
        mRequest.add("house_name", house_title);
        mRequest.add("address_block", address_block);
        mRequest.add("address_unit", address_unit);
        mRequest.add("address_number", address_number);
        mRequest.add("owner_name", owner_name);
        mRequest.add("owner_tel", owner_tel);
        mRequest.add("house_price", house_price);
        mRequest.add("house_area", house_area);
        mRequest.add("room_num", room_num);
        mRequest.add("hall_num", hall_num);
        mRequest.add("toilet_num", toilet_num);
        mRequest.add("floor_num", floor_num);
        mRequest.add("total_floor_num", total_floor_num);
        mRequest.add("house_facing_id", house_facing_id);
        mRequest.add("house_style_id", house_style_id);
        mRequest.add("house_type_id", house_type_id);
        mRequest.add("property_type_id", property_type_id);
        mRequest.add("payment_type_id", payment_type_id);
        mRequest.add("supply_warm", supply_warm);
        // Any state other than whole rent, including neither button checked, sends rent_type 2.
        if (rb_zhengzu.isChecked()) {
            mRequest.add("rent_type", 1);
        } else {
            mRequest.add("rent_type", 2);
        }
        // Balcony and private toilet are sent only when one button of their pair is checked.
        // Otherwise the parameter is left out.
        if (rb_yangtaiy.isChecked() ||rb_yangtaiw.isChecked()) {
            if (rb_yangtaiy.isChecked()) {
                mRequest.add("balcony_status", 1);
            } else {
                mRequest.add("balcony_status", 2);
            }
        }
        if (rb_duweiy.isChecked() ||rb_duweiw.isChecked() ) {
            if (rb_duweiy.isChecked()) {
                mRequest.add("private_toilet_status", 1);
            } else {
                mRequest.add("private_toilet_status", 2);
            }
        }
        mRequest.add("rent_label_ids", rent_label_ids);
        mRequest.add("rent_device_ids", rent_device_ids);

        mRequest.add("house_outstanding", et_liangtian.getText().toString());
        mRequest.add("house_traffic_support", et_jiaotong.getText().toString());
        mRequest.add("house_nearby_support", et_zhoubian.getText().toString());
        mRequest.add("house_community_content", et_xiqoqujieshao.getText().toString());
        mRequest.add("house_rent_reason", et_chuzuyuanyin.getText().toString());
        mRequest.add("house_style_content", et_zhuangxiumiaoshu.getText().toString());
        // types 1 (save) sends gather_status 2 and types 2 (publish) sends gather_status 1. A
        // types of 0 sends none.
        switch (types) {
            case 1:
                mRequest.add("gather_status", 2);
                break;
            case 2:
                mRequest.add("gather_status", 1);
                break;
        }
        if (mSelectPath.size() != 0 && !TextUtils.isEmpty(logos))
            mRequest.add("logos", logos);
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, ZuFangLabM.class) {
            @Override
            public void doWork(Object data, boolean isOne) {
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Codes "1" and "2" close the wait dialog. Any JSON reply shows its msg as a
                // toast.
                if (code.equals("2") || code.equals("1")) {
                    mWaitDialog.dismiss();
                }
                if (obj != null) {
                    try {
                        CommonUtil.showToast(BaoBeiHouseActivity.this, obj.getString("msg"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }, false, true);


    }

    /**
     * Loads a rental record into the form and the label-selection state. The stored ids are copied
     * into fields so untouched pickers still submit them.
     */
    private void getzufanginfo(final boolean isShow) {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Business.RentInfo");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        // The id is read from the intent again instead of the id field, which holds the same extra
        // at this point.
        mRequest.add("id", getIntent().getStringExtra("id"));
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, ZuFangInfo.class) {
            @Override
            public void doWork(Object data, boolean isOne) {
                try {
                    zuFangInfo = (ZuFangInfo) data;
                    area_id = zuFangInfo.getData().getArea_id();
                    community_id = zuFangInfo.getData().getCommunity_id();
                    address_block = zuFangInfo.getData().getAddress_block();
                    address_unit = zuFangInfo.getData().getAddress_unit();
                    address_number = zuFangInfo.getData().getAddress_number();
                    room_num = zuFangInfo.getData().getRoom_num();
                    supply_warm = zuFangInfo.getData().getSupply_warm();
                    hall_num = zuFangInfo.getData().getHall_num();
                    toilet_num = zuFangInfo.getData().getToilet_num();
                    house_facing_id = zuFangInfo.getData().getHouse_facing_id();
                    house_style_id = zuFangInfo.getData().getHouse_style_id();
                    tv_Area.setText(zuFangInfo.getData().getArea_name());
                    et_Quname.setText(zuFangInfo.getData().getCommunity_name());
                    tv_Face.setText(zuFangInfo.getData().getHouse_facing());
                    et_Idlou.setText(address_block + "号楼" + address_unit + "单元" + address_number);
                    et_liangtian.setText(zuFangInfo.getData().getHouse_outstanding());
                    et_jiaotong.setText(zuFangInfo.getData().getHouse_traffic_support());
                    et_zhoubian.setText(zuFangInfo.getData().getHouse_nearby_support());
                    et_xiqoqujieshao.setText(zuFangInfo.getData().getHouse_community_content());
                    et_chuzuyuanyin.setText(zuFangInfo.getData().getHouse_rent_reason());
                    et_zhuangxiumiaoshu.setText(zuFangInfo.getData().getHouse_style_content());
                    et_All.setText(zuFangInfo.getData().getTotal_floor_num());
                    tv_gongruan.setText(zuFangInfo.getData().getSupply_warm());
                    total_floor_num = zuFangInfo.getData().getTotal_floor_num();
                    et_Mianji.setText(zuFangInfo.getData().getHouse_area());
                    et_New.setText(zuFangInfo.getData().getFloor_num());
                    floor_num = zuFangInfo.getData().getFloor_num();
                    et_Price.setText(zuFangInfo.getData().getHouse_price());
                    tv_Zhuangxiu.setText(zuFangInfo.getData().getHouse_style());
                    // The household text is built from the three numbers, not from the wheel
                    // entries OnPopClickListener uses.
                    tv_Hu.setText(room_num + "室" + hall_num + "厅" + toilet_num + "卫");
                    et_title.setText(zuFangInfo.getData().getHouse_name());
                    tv_type.setText(zuFangInfo.getData().getProperty_type());
                    property_type_id = zuFangInfo.getData().getProperty_type_id();
                    et_Tel.setText(zuFangInfo.getData().getOwner_tel());
                    et_Name.setText(zuFangInfo.getData().getOwner_name());
                    tv_zufu.setText(zuFangInfo.getData().getPayment_type());
                    payment_type_id = zuFangInfo.getData().getPayment_type_id();
                    // Device entries with status "1" count as selected. Example: ids 3 and 7
                    // selected give rent_device_ids "3,7," with a trailing comma.
                    allids = new StringBuffer("");
                    allnames = new StringBuffer("");
                    for(int i=0;i<zuFangInfo.getData().getDevice_list().size();i++){
                        if (zuFangInfo.getData().getDevice_list().get(i).getStatus().equals("1")){
                            if (zuFangLabM != null) {
                                // The check flag is set on the rent_device bean at the same index
                                // as the device_list entry, and only if the labels have already
                                // arrived.
                                zuFangLabM.getData().getRent_device().get(i).setCheck(1);
                            }
                            allids.append(zuFangInfo.getData().getDevice_list().get(i).getId());
                            allids.append(",");
                            allnames.append(zuFangInfo.getData().getDevice_list().get(i).getLabel_name());
                            allnames.append(",");
                        }
                    }
                    rent_device_ids = allids.toString();
                    et_Sheshi.setText(allnames.toString());
                    allids = new StringBuffer("");
                    allnames = new StringBuffer("");
                    // Every entry in label_list counts as selected, and the rent_label with its id
                    // is marked.
                    for (int i = 0; i < zuFangInfo.getData().getLabel_list().size(); i++) {
                        if (zuFangLabM != null) {
                            for (ChanqunM.DataBean.HouseSupportBean label : zuFangLabM.getData().getRent_label())
                                if (TextUtils.equals(label.getId(), zuFangInfo.getData().getLabel_list().get(i).getId())) label.setCheck(1);
                        }
                        allids.append(zuFangInfo.getData().getLabel_list().get(i).getId());
                        allids.append(",");
                        allnames.append(zuFangInfo.getData().getLabel_list().get(i).getLabel_name());
                        allnames.append(",");
                    }
                    // Holds every label id with a trailing comma, for example "2,9,".
                    rent_label_ids = allids.toString();
                    tv_biaoqian.setText(allnames.toString());

                    // performClick restores each radio pair. Values other than "1" and "2" leave
                    // the pair as it was.
                    if (zuFangInfo.getData().getRent_type().equals("1")) {
                        rb_zhengzu.performClick();
                    }
                    if (zuFangInfo.getData().getRent_type().equals("2")) {
                        rb_hezu.performClick();
                    }
                    if (zuFangInfo.getData().getBalcony_status().equals("1")) {
                        rb_yangtaiy.performClick();
                    }
                    if (zuFangInfo.getData().getBalcony_status().equals("2")) {
                        rb_yangtaiw.performClick();
                    }

                    if (zuFangInfo.getData().getPrivate_toilet_status().equals("1")) {
                        rb_duweiy.performClick();
                    }
                    if (zuFangInfo.getData().getPrivate_toilet_status().equals("2")) {
                        rb_duweiw.performClick();
                    }
                    // owner_type "1" makes the name and phone fields read-only, as in GatherInfo.
                    if (TextUtils.equals("1", zuFangInfo.getData().getOwner_type())) {
                        et_Name.setFocusable(false);
                        et_Name.setEnabled(false);
                        et_Name.clearFocus();
                        et_Name.setFocusableInTouchMode(false);
                        et_Tel.setFocusable(false);
                        et_Tel.setEnabled(false);
                        et_Tel.clearFocus();
                        et_Tel.setFocusableInTouchMode(false);
                    } else {
                        et_Name.setFocusable(true);
                        et_Name.setEnabled(true);
                        et_Name.clearFocus();
                        et_Name.setFocusableInTouchMode(true);
                        et_Tel.setFocusable(true);
                        et_Tel.setEnabled(true);
                        et_Tel.clearFocus();
                        et_Tel.setFocusableInTouchMode(true);
                    }
                    // Stored photo URLs go into the empty list from onCreate's edit path. The add
                    // slot follows only while fewer than 9 are stored.
                    for (int i = 0; i < zuFangInfo.getData().getSmeta().size(); i++) {
                        mSelectPath.add(zuFangInfo.getData().getSmeta().get(i).getUrl());
                    }
                    if (zuFangInfo.getData().getSmeta().size() < 9) {
                        mSelectPath.add("");
                    }

                    adapter = new PicturAdapter(BaoBeiHouseActivity.this, R.layout.item_img, mSelectPath);
                    griview.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, false, isShow);


    }

}
