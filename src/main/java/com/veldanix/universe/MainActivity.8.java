package com.veldanix.universe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MainActivity extends Activity {

    int display;
    int sound;
    int version;
    SharedPreferences data;
    MediaPlayer mediaPlayer;
    float screenWidth;
    float screenHeight;
    float scale;
    public class GameView extends SurfaceView
            implements SurfaceHolder.Callback, Runnable {

        SurfaceHolder surfaceHolder;
        Thread thread;

        int life = 100;
        int earthAngle = 2;
        int bulletTime = 8;
        int control = 1;
        int refresh = 100;
        int fps = 60;//起始画面刷新率
        int fpstime = 60;//当前画面刷新率

        float earthPosX;
        float earthPosY;
        float touchPosX;
        float touchPosY;
        float touchX;
        float touchY;
        int sendId0;
        long systime;


        boolean isRunning = true;
        boolean pause = false;
        boolean gameOver = false;
        boolean touchable = true;
        boolean touching = false;
        boolean shoot = true;

        Canvas canvas = new Canvas();

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            canvas = version >= 28 ? surfaceHolder.lockHardwareCanvas() : surfaceHolder.lockCanvas();
            Draw();
            surfaceHolder.unlockCanvasAndPost(canvas);
        }

        public void surfaceCreated(SurfaceHolder holder) {
            isRunning = true;
            if(sound==0||sound==1)mediaPlayer.start();
            thread = new Thread(this);
            thread.start();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            isRunning = false;
            if(sound==0||sound==1)mediaPlayer.pause();
        }

        public GameView(Context context) {
            super(context);
            surfaceHolder = getHolder();
            surfaceHolder.addCallback(this);
            setFocusable(true);
        }

        public void run() {
            while (isRunning) {
                if (pause != true) {
                    // The frame is drawn before Update() runs, so it shows the previous step's
                    // state. A null canvas (surface not ready) skips the whole frame, including
                    // Update().
                    canvas = version >= 28 ? surfaceHolder.lockHardwareCanvas() : surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        Draw();
                        Update();
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                } else {
                    try {
                        Thread.sleep(50);
                        // While paused, the measured rate goes back to the starting fps and the
                        // timer is cleared, so time spent paused does not count once play resumes.
                        fpstime=fps;
                        systime=0;
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            touchPosX = event.getX();
            touchPosY = event.getY();
            // Above 5, control uses two fingers. The first finger's ACTION_DOWN records the touch
            // origin, and a second finger going down or up handles shooting.
            if (control > 5) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = touchPosX;
                    touchY = touchPosY;
                }
                if (event.getActionMasked() ==MotionEvent.ACTION_POINTER_DOWN){
                    // A second finger going down turns shooting on only when bulletTime is 0 or
                    // less and refresh is 0.
                    shoot=(bulletTime<=0&&refresh==0)?true:shoot;
                }
                if (event.getActionMasked() ==MotionEvent.ACTION_POINTER_UP){
                    if (gameOver==true) {
                        gameOver=false;
                        life=100;
                        reset();
                    } else {
                        // When bullets are ready, lifting the second finger turns shooting off and
                        // clears sendId0. While bulletTime is above 0, it flips shoot instead.
                        shoot=(bulletTime<=0&&refresh==0)?false:shoot;
                        shoot=(bulletTime>0?!shoot:shoot);
                        sendId0=(bulletTime<=0&&refresh==0)?0:sendId0;
                    }
                }
            }
            //顶部：显示、声音、暂停；底部：数据、皮肤、挑战
            if (pause==false&&touchPosX<=120*scale&&touchPosY<=120*scale) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    // Display cycles 0→1→2→3→0. commit() writes to the "data" preferences before
                    // returning.
                    display=(display+1)%4;
                    fpstime=fps;
                    systime=0;
                    data=getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit=data.edit();
                    edit.putInt("display",display);
                    edit.commit();
                }
            }else if (pause==false&&Math.abs(touchPosX-screenWidth/2)<=60*scale&&touchPosY<=120*scale) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    sound=(sound+1)%4;//0和1播放音乐
                    if(sound==0||sound==1)mediaPlayer.start();else mediaPlayer.pause();
                    data=getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit=data.edit();
                    edit.putInt("sound",sound);
                    edit.commit();
                }
            }else if (touchPosX>=screenWidth-120*scale&&touchPosY<=120*scale) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    pause=!pause;
                }
            }else if (touchable==true&&touchPosX<=120*scale&&touchPosY>=screenHeight-120*scale) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    setData();
                }
            }else if (touchable==true&&Math.abs(touchPosX-screenWidth/2)<=60*scale&&touchPosY>=screenHeight-120*scale) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    setSkin();
                }
            }else if (touchable==true&&touchPosX>=screenWidth-120*scale&&touchPosY>=screenHeight-120*scale) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    setChallenge();
                }
            }else if (pause==true){
            }else if (Math.abs(touchPosX-earthPosX)<=40*scale&&Math.abs(touchPosY-earthPosY)<=40*scale){
                // Reached only when not paused. A tap within 40*scale of the earth restarts after
                // game over or toggles shooting.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (gameOver==true) {
                        gameOver=false;
                        life=100;
                        reset();
                    } else {
                        shoot=(bulletTime<=0&&refresh==0)?true:shoot;
                        shoot=(bulletTime>0?!shoot:shoot);
                    }
                }
            }else if (control ==5) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // With control 5, a tap elsewhere reverses the turn direction, for example 2 →
                    // -2.
                    earthAngle=-earthAngle;
                }
            }else {
                touching=true;
            }
            // Any final finger lift clears touching, even one that lands on a button.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touching=false;
            }
            return true;
        }
    }

}
