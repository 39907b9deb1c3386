package com.veldanix.universe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

public class MainActivity extends Activity {
    //游戏视图类
    public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
        /**
         * Each lettered setting is a triple: the value Xz, the minimum Xxmin and the maximum
         * Xxmax. The type of the triple decides whether confirm parses it with parseFloat or
         * parseInt. All start at 0, the same state the defaults button restores.
         */
        float axmax;
        float axmin;
        float az;
        int bxmax;
        int bxmin;
        int bz;
        int cxmax;
        int cxmin;
        int cz;
        int dxmax;
        int dxmin;
        int dz;
        float exmax;
        float exmin;
        float ez;
        int fxmax;
        int fxmin;
        int fz;
        int gxmax;
        int gxmin;
        int gz;
        int hxmax;
        int hxmin;
        int hz;
        float kxmax;
        float kxmin;
        float kz;
        int lxmax;
        int lxmin;
        int lz;
        int mxmax;
        int mxmin;
        int mz;
        int nxmax;
        int nxmin;
        int nz;
        int oxmax;
        int oxmin;
        int oz;
        int pxmax;
        int pxmin;
        int pz;
        float qxmax;
        float qxmin;
        float qz;
        float rxmax;
        float rxmin;
        float rz;
        float sxmax;
        float sxmin;
        float sz;
        float txmax;
        float txmin;
        float tz;
        float uxmax;
        float uxmin;
        float uz;
        float vxmax;
        float vxmin;
        float vz;
        int wxmax;
        int wxmin;
        int wz;
        int xxmax;
        int xxmin;
        int xz;
        float yxmax;
        float yxmin;
        float yz;
        /**
         * Both dialog buttons put these counters back to these same starting values.
         */
        int kill = 0;
        int death = 0;
        int life = 100;
        float score = 0;
        int grade = 0;
        String level = "青铜";
        /**
         * ux is the offset the confirm check adds to sxmin or sxmax when txmin or txmax does not
         * exceed them.
         */
        float ux = 20;
        /**
         * zz is shown under the 杀敌数量 label. It has no min or max, and the defaults button sets it
         * back to this 10.
         */
        int zz = 10;
        /**
         * setChallenge sets pause to true and touchable to false. Every exit from the dialog sets
         * them back to false and true.
         */
        boolean pause = false;
        boolean touchable = true;
        /**
         * A single Random is shared by all the fill listeners in the settings dialog.
         */
        Random random = new Random();

        //挑战设置对话框的设置
        public void setChallenge(){
            // This opens the challenge settings dialog. pause and touchable are cleared first,
            // before the dialog exists. Every way out restores them: the confirm button, the
            // defaults button and cancel.
            pause = true;
            touchable = false;
            //从XML文件中加载对话框的布局文件,这里有点曲折,用到了布局填充器,就是LayoutInflater
            LayoutInflater inflater = getLayoutInflater();
            // With a null parent, the root's layout parameters from the XML are not applied.
            // setView below places the view inside the dialog.
            final View view = inflater.inflate(R.layout.dialog3, null);
            //标签
            final TextView az1 = (TextView) view.findViewById(R.id.az1);
            final TextView bz1 = (TextView) view.findViewById(R.id.bz1);
            final TextView cz1 = (TextView) view.findViewById(R.id.cz1);
            final TextView dz1 = (TextView) view.findViewById(R.id.dz1);
            final TextView ez1 = (TextView) view.findViewById(R.id.ez1);
            final TextView fz1 = (TextView) view.findViewById(R.id.fz1);
            final TextView gz1 = (TextView) view.findViewById(R.id.gz1);
            final TextView hz1 = (TextView) view.findViewById(R.id.hz1);
            final TextView kz1 = (TextView) view.findViewById(R.id.kz1);
            final TextView lz1 = (TextView) view.findViewById(R.id.lz1);
            final TextView mz1 = (TextView) view.findViewById(R.id.mz1);
            final TextView nz1 = (TextView) view.findViewById(R.id.nz1);
            final TextView oz1 = (TextView) view.findViewById(R.id.oz1);
            final TextView pz1 = (TextView) view.findViewById(R.id.pz1);
            final TextView qz1 = (TextView) view.findViewById(R.id.qz1);
            final TextView rz1 = (TextView) view.findViewById(R.id.rz1);
            final TextView sz1 = (TextView) view.findViewById(R.id.sz1);
            final TextView tz1 = (TextView) view.findViewById(R.id.tz1);
            final TextView uz1 = (TextView) view.findViewById(R.id.uz1);
            final TextView vz1 = (TextView) view.findViewById(R.id.vz1);
            final TextView wz1 = (TextView) view.findViewById(R.id.wz1);
            final TextView xz1 = (TextView) view.findViewById(R.id.xz1);
            final TextView yz1 = (TextView) view.findViewById(R.id.yz1);
            final TextView zz1 = (TextView) view.findViewById(R.id.zz1);
            //输入区
            final EditText az2 = (EditText) view.findViewById(R.id.az2);
            final EditText bz2 = (EditText) view.findViewById(R.id.bz2);
            final EditText cz2 = (EditText) view.findViewById(R.id.cz2);
            final EditText dz2 = (EditText) view.findViewById(R.id.dz2);
            final EditText ez2 = (EditText) view.findViewById(R.id.ez2);
            final EditText fz2 = (EditText) view.findViewById(R.id.fz2);
            final EditText gz2 = (EditText) view.findViewById(R.id.gz2);
            final EditText hz2 = (EditText) view.findViewById(R.id.hz2);
            final EditText kz2 = (EditText) view.findViewById(R.id.kz2);
            final EditText lz2 = (EditText) view.findViewById(R.id.lz2);
            final EditText mz2 = (EditText) view.findViewById(R.id.mz2);
            final EditText nz2 = (EditText) view.findViewById(R.id.nz2);
            final EditText oz2 = (EditText) view.findViewById(R.id.oz2);
            final EditText pz2 = (EditText) view.findViewById(R.id.pz2);
            final EditText qz2 = (EditText) view.findViewById(R.id.qz2);
            final EditText rz2 = (EditText) view.findViewById(R.id.rz2);
            final EditText sz2 = (EditText) view.findViewById(R.id.sz2);
            final EditText tz2 = (EditText) view.findViewById(R.id.tz2);
            final EditText uz2 = (EditText) view.findViewById(R.id.uz2);
            final EditText vz2 = (EditText) view.findViewById(R.id.vz2);
            final EditText wz2 = (EditText) view.findViewById(R.id.wz2);
            final EditText xz2 = (EditText) view.findViewById(R.id.xz2);
            final EditText yz2 = (EditText) view.findViewById(R.id.yz2);
            final EditText zz2 = (EditText) view.findViewById(R.id.zz2);
            //显示当前设置
            az1.setText("  地球速度: " + az);
            bz1.setText("  自转速度: " + bz + "°");
            cz1.setText("  地球长度: " + cz);
            dz1.setText("  长度间隔: " + dz);
            ez1.setText("  敌军速度: " + ez);
            fz1.setText("  敌军数量: " + fz);
            gz1.setText("  敌军长度: " + gz);
            hz1.setText("  摆动幅度: " + hz + "°");
            kz1.setText("  武器速度: " + kz);
            lz1.setText("  发射速度: " + lz);
            mz1.setText("  武器数量: " + mz);
            nz1.setText("  武器波束: " + nz);
            oz1.setText("  武器范围: " + oz + "°");
            pz1.setText("  发射方式: " + pz);
            qz1.setText("  地球体积: " + qz);
            rz1.setText("  武器体积: " + rz);
            sz1.setText("  敌军体积: " + sz);
            tz1.setText("  膨胀体积: " + tz);
            uz1.setText("  敌军护甲: " + uz);
            vz1.setText("  行星大小: " + vz);
            wz1.setText("  行星间隔: " + wz);
            xz1.setText("  地图大小: " + xz);
            yz1.setText("  放大缩小: " + yz);
            zz1.setText("  杀敌数量: " + zz);
            //点击标签时在输入区填入随机设置
            az1.setClickable(true);
            // Clicking a label only fills the matching input. Nothing is applied until the confirm
            // button is clicked.
            az1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    //产生随机数
                    az2.setText((random.nextInt(10+1) * 2) / 10.0f + "/1/20");
                }
            });
            bz1.setClickable(true);
            bz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    bz2.setText(random.nextInt(3+1) + "/1/12");
                }
            });
            cz1.setClickable(true);
            cz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    cz2.setText(random.nextInt(3+1) + "/1/36");
                }
            });
            dz1.setClickable(true);
            dz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    dz2.setText(random.nextInt(3+1) + "/1/10");
                }
            });
            ez1.setClickable(true);
            ez1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    ez2.setText((random.nextInt(10+1) * 2) / 10.0f + "/1/20");
                }
            });
            fz1.setClickable(true);
            fz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    fz2.setText((random.nextInt(3+1) * 4) + "/12/120");
                }
            });
            gz1.setClickable(true);
            gz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    gz2.setText(random.nextInt(3+1) + "/1/12");
                }
            });
            hz1.setClickable(true);
            hz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    hz2.setText((random.nextInt(3+1) * 10) + "/20/360");
                }
            });
            kz1.setClickable(true);
            kz1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    //产生随机数
                    kz2.setText((random.nextInt(10+1) * 2) / 10.0f + "/1/20");
                }
            });
            lz1.setClickable(true);
            lz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    lz2.setText(random.nextInt(3+1) + "/1/16");
                }
            });
            mz1.setClickable(true);
            mz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    mz2.setText((random.nextInt(3+1) * 10) + "/10/120");
                }
            });
            nz1.setClickable(true);
            nz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    nz2.setText(random.nextInt(3+1) + "/1/36");
                }
            });
            oz1.setClickable(true);
            oz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    oz2.setText((random.nextInt(3+1) * 10) + "/20/360");
                }
            });
            pz1.setClickable(true);
            pz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    pz2.setText((random.nextInt(10+1) * 10) + "/1/10000");
                }
            });
            qz1.setClickable(true);
            qz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    qz2.setText((random.nextInt(5+1) * 4) + "/10/120");
                }
            });
            rz1.setClickable(true);
            rz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    rz2.setText((random.nextInt(5+1) * 2) + "/5/60");
                }
            });
            sz1.setClickable(true);
            sz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    sz2.setText((random.nextInt(5+1) * 4) + "/10/120");
                }
            });
            tz1.setClickable(true);
            tz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    tz2.setText((random.nextInt(5+1) * 4) + "/10/120");
                }
            });
            uz1.setClickable(true);
            uz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    uz2.setText((random.nextInt(5+1) * 4) + "/10/80");
                }
            });
            vz1.setClickable(true);
            vz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    vz2.setText((random.nextInt(5+1) * 2) + "/5/60");
                }
            });
            wz1.setClickable(true);
            wz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    wz2.setText(random.nextInt(3+1) + "/1/20");
                }
            });
            xz1.setClickable(true);
            xz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    xz2.setText(random.nextInt(3+1) + "/1/12");
                }
            });
            yz1.setClickable(true);
            yz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    yz2.setText((random.nextInt(10+1) * 2) / 100.0f + "/0.5/1.5");
                }
            });
            zz1.setClickable(true);
            zz1.setOnClickListener(new View.OnClickListener() {
                //一次填入全部随机设置
                @Override
                public void onClick(View view) {
                    //产生随机数
                    az2.setText((random.nextInt(10+1) * 2) / 10.0f + "/1/20");
                    bz2.setText(random.nextInt(3+1) + "/1/12");
                    cz2.setText(random.nextInt(3+1) + "/1/36");
                    dz2.setText(random.nextInt(3+1) + "/1/10");
                    ez2.setText((random.nextInt(10+1) * 2) / 10.0f + "/1/20");
                    fz2.setText((random.nextInt(3+1) * 4) + "/12/120");
                    gz2.setText(random.nextInt(3+1) + "/1/12");
                    hz2.setText((random.nextInt(3+1) * 10) + "/20/360");
                    kz2.setText((random.nextInt(10+1) * 2) / 10.0f + "/1/20");
                    lz2.setText(random.nextInt(3+1) + "/1/16");
                    mz2.setText((random.nextInt(3+1) * 10) + "/10/120");
                    nz2.setText(random.nextInt(3+1) + "/1/36");
                    oz2.setText((random.nextInt(3+1) * 10) + "/20/360");
                    pz2.setText((random.nextInt(10+1) * 10) + "/1/10000");
                    qz2.setText((random.nextInt(5+1) * 4) + "/10/120");
                    rz2.setText((random.nextInt(5+1) * 2) + "/5/60");
                    sz2.setText((random.nextInt(5+1) * 4) + "/10/120");
                    tz2.setText((random.nextInt(5+1) * 4) + "/10/120");
                    uz2.setText((random.nextInt(5+1) * 4) + "/10/80");
                    vz2.setText((random.nextInt(5+1) * 2) + "/5/60");
                    wz2.setText(random.nextInt(3+1) + "/1/20");
                    xz2.setText(random.nextInt(3+1) + "/1/12");
                    yz2.setText((random.nextInt(10+1) * 2) / 100.0f + "/0.5/1.5");
                    // The fill-all action puts the current zz back rather than a random one, so
                    // confirming after it keeps the same zz.
                    zz2.setText(String.valueOf(zz));
                }
            });
            //Builder实现对话框，对其设置标题和文本内容，初始化视图等操作
            AlertDialog.Builder build = new AlertDialog.Builder(MainActivity.this);
            build.setTitle(" 挑战设置");
            build.setView(view);
            //输入格式为 值/最小值/最大值，空的部分保持原值
            build.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A blank field is skipped and changes nothing. Text with no "/" sets only the
                    // value, and parts after the third are ignored. A part that is not a number
                    // makes the parse throw NumberFormatException, which nothing here catches.
                    // Fields parsed before that point keep their new values.
                    if(!az2.getText().toString().equals("")) {
                        // split with limit -1 keeps trailing empty parts, so "5//" gives three
                        // parts. Each empty part skips its own assignment and keeps the old value.
                        // For example, "/3" leaves az alone and sets only axmin to 3.
                        if (!az2.getText().toString().split("/", -1)[0].equals("")) {
                            // The float settings accept decimals such as "1.4", the form the
                            // random fill produces for this field.
                            az = Float.parseFloat(az2.getText().toString().split("/", -1)[0]);
                        }
                        if (az2.getText().toString().split("/", -1).length > 1) {
                            if (!az2.getText().toString().split("/", -1)[1].equals("")) {
                                axmin = Float.parseFloat(az2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (az2.getText().toString().split("/", -1).length > 2) {
                            if (!az2.getText().toString().split("/", -1)[2].equals("")) {
                                axmax = Float.parseFloat(az2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!bz2.getText().toString().equals("")) {
                        if (!bz2.getText().toString().split("/", -1)[0].equals("")) {
                            // The int settings go through Integer.parseInt, so a decimal such as
                            // "1.5" throws NumberFormatException. The random fills for these
                            // fields only ever produce whole numbers.
                            bz = Integer.parseInt(bz2.getText().toString().split("/", -1)[0]);
                        }
                        if (bz2.getText().toString().split("/", -1).length > 1) {
                            if (!bz2.getText().toString().split("/", -1)[1].equals("")) {
                                bxmin = Integer.parseInt(bz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (bz2.getText().toString().split("/", -1).length > 2) {
                            if (!bz2.getText().toString().split("/", -1)[2].equals("")) {
                                bxmax = Integer.parseInt(bz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!cz2.getText().toString().equals("")) {
                        if (!cz2.getText().toString().split("/", -1)[0].equals("")) {
                            cz = Integer.parseInt(cz2.getText().toString().split("/", -1)[0]);
                        }
                        if (cz2.getText().toString().split("/", -1).length > 1) {
                            if (!cz2.getText().toString().split("/", -1)[1].equals("")) {
                                cxmin = Integer.parseInt(cz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (cz2.getText().toString().split("/", -1).length > 2) {
                            if (!cz2.getText().toString().split("/", -1)[2].equals("")) {
                                cxmax = Integer.parseInt(cz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!dz2.getText().toString().equals("")) {
                        if (!dz2.getText().toString().split("/", -1)[0].equals("")) {
                            dz = Integer.parseInt(dz2.getText().toString().split("/", -1)[0]);
                        }
                        if (dz2.getText().toString().split("/", -1).length > 1) {
                            if (!dz2.getText().toString().split("/", -1)[1].equals("")) {
                                dxmin = Integer.parseInt(dz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (dz2.getText().toString().split("/", -1).length > 2) {
                            if (!dz2.getText().toString().split("/", -1)[2].equals("")) {
                                dxmax = Integer.parseInt(dz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!ez2.getText().toString().equals("")) {
                        if (!ez2.getText().toString().split("/", -1)[0].equals("")) {
                            ez = Float.parseFloat(ez2.getText().toString().split("/", -1)[0]);
                        }
                        if (ez2.getText().toString().split("/", -1).length > 1) {
                            if (!ez2.getText().toString().split("/", -1)[1].equals("")) {
                                exmin = Float.parseFloat(ez2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (ez2.getText().toString().split("/", -1).length > 2) {
                            if (!ez2.getText().toString().split("/", -1)[2].equals("")) {
                                exmax = Float.parseFloat(ez2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!fz2.getText().toString().equals("")) {
                        if (!fz2.getText().toString().split("/", -1)[0].equals("")) {
                            fz = Integer.parseInt(fz2.getText().toString().split("/", -1)[0]);
                        }
                        if (fz2.getText().toString().split("/", -1).length > 1) {
                            if (!fz2.getText().toString().split("/", -1)[1].equals("")) {
                                fxmin = Integer.parseInt(fz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (fz2.getText().toString().split("/", -1).length > 2) {
                            if (!fz2.getText().toString().split("/", -1)[2].equals("")) {
                                fxmax = Integer.parseInt(fz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!gz2.getText().toString().equals("")) {
                        if (!gz2.getText().toString().split("/", -1)[0].equals("")) {
                            gz = Integer.parseInt(gz2.getText().toString().split("/", -1)[0]);
                        }
                        if (gz2.getText().toString().split("/", -1).length > 1) {
                            if (!gz2.getText().toString().split("/", -1)[1].equals("")) {
                                gxmin = Integer.parseInt(gz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (gz2.getText().toString().split("/", -1).length > 2) {
                            if (!gz2.getText().toString().split("/", -1)[2].equals("")) {
                                gxmax = Integer.parseInt(gz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!hz2.getText().toString().equals("")) {
                        if (!hz2.getText().toString().split("/", -1)[0].equals("")) {
                            hz = Integer.parseInt(hz2.getText().toString().split("/", -1)[0]);
                        }
                        if (hz2.getText().toString().split("/", -1).length > 1) {
                            if (!hz2.getText().toString().split("/", -1)[1].equals("")) {
                                hxmin = Integer.parseInt(hz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (hz2.getText().toString().split("/", -1).length > 2) {
                            if (!hz2.getText().toString().split("/", -1)[2].equals("")) {
                                hxmax = Integer.parseInt(hz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!kz2.getText().toString().equals("")) {
                        if (!kz2.getText().toString().split("/", -1)[0].equals("")) {
                            kz = Float.parseFloat(kz2.getText().toString().split("/", -1)[0]);
                        }
                        if (kz2.getText().toString().split("/", -1).length > 1) {
                            if (!kz2.getText().toString().split("/", -1)[1].equals("")) {
                                kxmin = Float.parseFloat(kz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (kz2.getText().toString().split("/", -1).length > 2) {
                            if (!kz2.getText().toString().split("/", -1)[2].equals("")) {
                                kxmax = Float.parseFloat(kz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!lz2.getText().toString().equals("")) {
                        if (!lz2.getText().toString().split("/", -1)[0].equals("")) {
                            lz = Integer.parseInt(lz2.getText().toString().split("/", -1)[0]);
                        }
                        if (lz2.getText().toString().split("/", -1).length > 1) {
                            if (!lz2.getText().toString().split("/", -1)[1].equals("")) {
                                lxmin = Integer.parseInt(lz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (lz2.getText().toString().split("/", -1).length > 2) {
                            if (!lz2.getText().toString().split("/", -1)[2].equals("")) {
                                lxmax = Integer.parseInt(lz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!mz2.getText().toString().equals("")) {
                        if (!mz2.getText().toString().split("/", -1)[0].equals("")) {
                            mz = Integer.parseInt(mz2.getText().toString().split("/", -1)[0]);
                        }
                        if (mz2.getText().toString().split("/", -1).length > 1) {
                            if (!mz2.getText().toString().split("/", -1)[1].equals("")) {
                                mxmin = Integer.parseInt(mz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (mz2.getText().toString().split("/", -1).length > 2) {
                            if (!mz2.getText().toString().split("/", -1)[2].equals("")) {
                                mxmax = Integer.parseInt(mz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!nz2.getText().toString().equals("")) {
                        if (!nz2.getText().toString().split("/", -1)[0].equals("")) {
                            nz = Integer.parseInt(nz2.getText().toString().split("/", -1)[0]);
                        }
                        if (nz2.getText().toString().split("/", -1).length > 1) {
                            if (!nz2.getText().toString().split("/", -1)[1].equals("")) {
                                nxmin = Integer.parseInt(nz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (nz2.getText().toString().split("/", -1).length > 2) {
                            if (!nz2.getText().toString().split("/", -1)[2].equals("")) {
                                nxmax = Integer.parseInt(nz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!oz2.getText().toString().equals("")) {
                        if (!oz2.getText().toString().split("/", -1)[0].equals("")) {
                            oz = Integer.parseInt(oz2.getText().toString().split("/", -1)[0]);
                        }
                        if (oz2.getText().toString().split("/", -1).length > 1) {
                            if (!oz2.getText().toString().split("/", -1)[1].equals("")) {
                                oxmin = Integer.parseInt(oz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (oz2.getText().toString().split("/", -1).length > 2) {
                            if (!oz2.getText().toString().split("/", -1)[2].equals("")) {
                                oxmax = Integer.parseInt(oz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!pz2.getText().toString().equals("")) {
                        if (!pz2.getText().toString().split("/", -1)[0].equals("")) {
                            pz = Integer.parseInt(pz2.getText().toString().split("/", -1)[0]);
                        }
                        if (pz2.getText().toString().split("/", -1).length > 1) {
                            if (!pz2.getText().toString().split("/", -1)[1].equals("")) {
                                pxmin = Integer.parseInt(pz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (pz2.getText().toString().split("/", -1).length > 2) {
                            if (!pz2.getText().toString().split("/", -1)[2].equals("")) {
                                pxmax = Integer.parseInt(pz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!qz2.getText().toString().equals("")) {
                        if (!qz2.getText().toString().split("/", -1)[0].equals("")) {
                            qz = Float.parseFloat(qz2.getText().toString().split("/", -1)[0]);
                        }
                        if (qz2.getText().toString().split("/", -1).length > 1) {
                            if (!qz2.getText().toString().split("/", -1)[1].equals("")) {
                                qxmin = Float.parseFloat(qz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (qz2.getText().toString().split("/", -1).length > 2) {
                            if (!qz2.getText().toString().split("/", -1)[2].equals("")) {
                                qxmax = Float.parseFloat(qz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!rz2.getText().toString().equals("")) {
                        if (!rz2.getText().toString().split("/", -1)[0].equals("")) {
                            rz = Float.parseFloat(rz2.getText().toString().split("/", -1)[0]);
                        }
                        if (rz2.getText().toString().split("/", -1).length > 1) {
                            if (!rz2.getText().toString().split("/", -1)[1].equals("")) {
                                rxmin = Float.parseFloat(rz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (rz2.getText().toString().split("/", -1).length > 2) {
                            if (!rz2.getText().toString().split("/", -1)[2].equals("")) {
                                rxmax = Float.parseFloat(rz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!sz2.getText().toString().equals("")) {
                        if (!sz2.getText().toString().split("/", -1)[0].equals("")) {
                            sz = Float.parseFloat(sz2.getText().toString().split("/", -1)[0]);
                        }
                        if (sz2.getText().toString().split("/", -1).length > 1) {
                            if (!sz2.getText().toString().split("/", -1)[1].equals("")) {
                                sxmin = Float.parseFloat(sz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (sz2.getText().toString().split("/", -1).length > 2) {
                            if (!sz2.getText().toString().split("/", -1)[2].equals("")) {
                                sxmax = Float.parseFloat(sz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!tz2.getText().toString().equals("")) {
                        if (!tz2.getText().toString().split("/", -1)[0].equals("")) {
                            tz = Float.parseFloat(tz2.getText().toString().split("/", -1)[0]);
                        }
                        if (tz2.getText().toString().split("/", -1).length > 1) {
                            if (!tz2.getText().toString().split("/", -1)[1].equals("")) {
                                txmin = Float.parseFloat(tz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (tz2.getText().toString().split("/", -1).length > 2) {
                            if (!tz2.getText().toString().split("/", -1)[2].equals("")) {
                                txmax = Float.parseFloat(tz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!uz2.getText().toString().equals("")) {
                        if (!uz2.getText().toString().split("/", -1)[0].equals("")) {
                            uz = Float.parseFloat(uz2.getText().toString().split("/", -1)[0]);
                        }
                        if (uz2.getText().toString().split("/", -1).length > 1) {
                            if (!uz2.getText().toString().split("/", -1)[1].equals("")) {
                                uxmin = Float.parseFloat(uz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (uz2.getText().toString().split("/", -1).length > 2) {
                            if (!uz2.getText().toString().split("/", -1)[2].equals("")) {
                                uxmax = Float.parseFloat(uz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!vz2.getText().toString().equals("")) {
                        if (!vz2.getText().toString().split("/", -1)[0].equals("")) {
                            vz = Float.parseFloat(vz2.getText().toString().split("/", -1)[0]);
                        }
                        if (vz2.getText().toString().split("/", -1).length > 1) {
                            if (!vz2.getText().toString().split("/", -1)[1].equals("")) {
                                vxmin = Float.parseFloat(vz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (vz2.getText().toString().split("/", -1).length > 2) {
                            if (!vz2.getText().toString().split("/", -1)[2].equals("")) {
                                vxmax = Float.parseFloat(vz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!wz2.getText().toString().equals("")) {
                        if (!wz2.getText().toString().split("/", -1)[0].equals("")) {
                            wz = Integer.parseInt(wz2.getText().toString().split("/", -1)[0]);
                        }
                        if (wz2.getText().toString().split("/", -1).length > 1) {
                            if (!wz2.getText().toString().split("/", -1)[1].equals("")) {
                                wxmin = Integer.parseInt(wz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (wz2.getText().toString().split("/", -1).length > 2) {
                            if (!wz2.getText().toString().split("/", -1)[2].equals("")) {
                                wxmax = Integer.parseInt(wz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!xz2.getText().toString().equals("")) {
                        if (!xz2.getText().toString().split("/", -1)[0].equals("")) {
                            xz = Integer.parseInt(xz2.getText().toString().split("/", -1)[0]);
                        }
                        if (xz2.getText().toString().split("/", -1).length > 1) {
                            if (!xz2.getText().toString().split("/", -1)[1].equals("")) {
                                xxmin = Integer.parseInt(xz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (xz2.getText().toString().split("/", -1).length > 2) {
                            if (!xz2.getText().toString().split("/", -1)[2].equals("")) {
                                xxmax = Integer.parseInt(xz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!yz2.getText().toString().equals("")) {
                        if (!yz2.getText().toString().split("/", -1)[0].equals("")) {
                            yz = Float.parseFloat(yz2.getText().toString().split("/", -1)[0]);
                        }
                        if (yz2.getText().toString().split("/", -1).length > 1) {
                            if (!yz2.getText().toString().split("/", -1)[1].equals("")) {
                                yxmin = Float.parseFloat(yz2.getText().toString().split("/", -1)[1]);
                            }
                        }
                        if (yz2.getText().toString().split("/", -1).length > 2) {
                            if (!yz2.getText().toString().split("/", -1)[2].equals("")) {
                                yxmax = Float.parseFloat(yz2.getText().toString().split("/", -1)[2]);
                            }
                        }
                    }
                    if(!zz2.getText().toString().equals("")) {
                        // zz is read as one whole number with no split and has no min or max, so
                        // text such as "10/1" throws instead of being split.
                        zz = Integer.parseInt(zz2.getText().toString());
                    }
                    //检查设置的合理性
                    tz = tz >= sz ? tz : sz;
                    // txmin is kept only if it is strictly greater than sxmin, or if sxmin is 0.
                    // Otherwise it becomes sxmin + ux. With ux at 20 and sxmin at 10, a txmin of
                    // 10 becomes 30, while a txmin of 12 stays 12. Equal values are replaced
                    // because the test is strict.
                    txmin = (txmin > sxmin || sxmin == 0) ? txmin : (sxmin + ux);
                    // The maximums follow the same rule. sxmax 120 with txmax 100 gives txmax 140,
                    // while an sxmax of 0 leaves txmax as typed.
                    txmax = (txmax > sxmax || sxmax == 0 ) ? txmax : (sxmax + ux);
                    //数据恢复
                    kill = 0;
                    death = 0;
                    life = 100;
                    score = 0;
                    grade = 0;
                    level = "青铜";
                    //初始化
                    reset();
                    // The flags come back only after reset() has finished, so input stays blocked
                    // while the new settings take effect.
                    pause = false;
                    touchable = true;
                }
            });
            // The defaults action is set on the positive button slot. It zeroes every value, min
            // and max, sets zz back to 10, clears the counters and calls reset(). Anything typed
            // into the inputs is ignored.
            build.setPositiveButton("默认设置", new DialogInterface.OnClickListener() {
                //恢复设置到默认状态
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //初始化设置值
                    az = 0;
                    bz = 0;
                    cz = 0;
                    dz = 0;
                    ez = 0;
                    fz = 0;
                    gz = 0;
                    hz = 0;
                    kz = 0;
                    lz = 0;
                    mz = 0;
                    nz = 0;
                    oz = 0;
                    pz = 0;
                    qz = 0;
                    rz = 0;
                    sz = 0;
                    tz = 0;
                    uz = 0;
                    vz = 0;
                    wz = 0;
                    xz = 0;
                    yz = 0;
                    // 10 matches the initializer of the zz field. Both must change together for
                    // defaults to mean the same as a fresh view.
                    zz = 10;
                    //初始化最小值
                    axmin = 0;
                    bxmin = 0;
                    cxmin = 0;
                    dxmin = 0;
                    exmin = 0;
                    fxmin = 0;
                    gxmin = 0;
                    hxmin = 0;
                    kxmin = 0;
                    lxmin = 0;
                    mxmin = 0;
                    nxmin = 0;
                    oxmin = 0;
                    pxmin = 0;
                    qxmin = 0;
                    rxmin = 0;
                    sxmin = 0;
                    txmin = 0;
                    uxmin = 0;
                    vxmin = 0;
                    wxmin = 0;
                    xxmin = 0;
                    yxmin = 0;
                    //初始化最大值
                    axmax = 0;
                    bxmax = 0;
                    cxmax = 0;
                    dxmax = 0;
                    exmax = 0;
                    fxmax = 0;
                    gxmax = 0;
                    hxmax = 0;
                    kxmax = 0;
                    lxmax = 0;
                    mxmax = 0;
                    nxmax = 0;
                    oxmax = 0;
                    pxmax = 0;
                    qxmax = 0;
                    rxmax = 0;
                    sxmax = 0;
                    txmax = 0;
                    uxmax = 0;
                    vxmax = 0;
                    wxmax = 0;
                    xxmax = 0;
                    yxmax = 0;
                    //数据初始化
                    kill = 0;
                    death = 0;
                    life = 100;
                    score = 0;
                    grade = 0;
                    level = "青铜";
                    //初始化
                    reset();
                    pause = false;
                    touchable = true;
                }
            });
            // Cancel, from the back key or an outside tap, only lifts the pause. Settings and
            // counters stay as they were and reset() is not called. A button click dismisses the
            // dialog without reaching this listener, which is why each button handler restores the
            // flags itself.
            build.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    pause = false;
                    touchable = true;
                }
            });

            // show() returns at once. Settings change only later, inside the button handlers.
            build.show();
        }
    }
}
