/*
 * The opening screen of a libGDX game: initLoad fades in a background, a login button with its
 * frame and two Spine skeleton actors, and may add a prize wheel overlay. Each frame render polls
 * the skeletons, and when the intro animation of cg ends it switches to a loop and sets isopen to
 * 1, which unlocks the button. A click plays a third animation and, one second later, either opens
 * a gift group or calls crossInterface.login. Static fields such as isopen, isCaseA, cg, isChouIng
 * and choujiangIndex are shared by the screen, the static wheel helpers and the nested choujiang
 * group.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.StreamUtils;
import com.esotericsoftware.spine.Event;
import com.sg.net.NetUtil;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.action.exAction.GSimpleAction;
import com.sg.cyvidex.core.exSprite.GNumSprite;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GRes;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GUserData;
import com.sg.cyvidex.gameLogic.scene.frame.BtnClickAdapter;
import com.sg.cyvidex.gameLogic.scene.frame.CommonUtils;
import com.sg.cyvidex.gameLogic.scene.frame.CoordTools;
import com.sg.cyvidex.gameLogic.scene.frame.DisposeTools;
import com.sg.cyvidex.gameLogic.scene.frame.SimpleButton;
import com.sg.cyvidex.gameLogic.scene.group.BroadcastGroup;
import com.sg.cyvidex.gameLogic.scene.group.RankSelectGroup;
import com.spine.AbsSkeletonActor;
import com.spine.SimpleSkeletonActor;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class OpenScreen extends GScreen {
    /**
     * When non-zero, the login click may open a gift group instead of logging in, and initLoad may
     * add the wheel overlay.
     */
    public static int isCaseA;
    public static int isPayWay;
    static int kbzIndex;
    public static int mPayMethod = 1;
    public static int canExit = 0;
    private static int cgcount = 0;
    private static int logocount = 0;
    public static boolean isTest = false;
    public static int opencase5 = 0;
    /**
     * Login button state: 0 while the intro plays, 1 once the button accepts a click, 2 after a
     * click so that further clicks do nothing.
     */
    static int isopen = 0;
    /**
     * Cleared after the login click has been handled, whichever branch it took.
     */
    public static boolean isFirst = true;
    /**
     * Kept static because playSkele, a static method, builds and drives these same two actors.
     */
    static SimpleSkeletonActor cg;
    static SimpleSkeletonActor logox;
    private int aId;
    private TextureAtlas atlas;
    private Image bg;
    private SimpleButton btnLoad;
    private int id;
    /**
     * One-shot guards, so runSpine and runSpineX switch their animation only the first time it
     * ends.
     */
    boolean isfirst;
    boolean isfirstX;
    private SimpleSkeletonActor testActor;
    private boolean isLeidian = true;
    boolean isPass = false;
    /**
     * 是否完成礼包的选择和购买
     */
    public static boolean isGiftOver = false;

    public static boolean isB;

    public static boolean isTest() {
        return isTest;
    }

    /**
     * Reads songgeChannel.txt as a Properties file and returns its songgeChannel value, or null if
     * the key is missing or loading throws IOException; the finally block closes the stream on
     * both paths.
     */
    public static String getChannel() {
        InputStream stream = GRes.openFileHandle("songgeChannel.txt").read();
        Properties prop = new Properties();
        try {
            prop.load(stream);
        } catch (IOException e) {
            return null;
        } finally {
            StreamUtils.closeQuietly(stream);
        }
        return prop.getProperty("songgeChannel");
    }

    @Override
    public void init() {
        initLoad();
        // Record slot 0 is read only after the whole screen, including any wheel overlay, has been
        // built.
        GRecord.readRecorddata(0);
    }

    public void initLoad() {
        GSound.initMusic(GSound.MUSIC_COVER);
        GSound.playMusic();
        showTouchEffect(true);
        initAssets();
        // atlas is set by initAssets, so initAssets must run before this line or findRegion is
        // called on null.
        bg = new Image(atlas.findRegion("bg"));//background
        // Starts fully transparent and fades to opaque over 0.2 seconds.
        CommonUtils.setAlpha(bg, 0f);
        bg.addAction(Actions.alpha(1f, .2f));
        GStage.addToLayer(GLayer.bottom, bg);// 添加背景图

        BroadcastGroup.setFirst(true);
        Label txt = CommonUtils.getTextBitmap(
                "[RED]menu[]输入账号，[GREEN]back[]清除用户数据，清除数据后直接登录新建账号",
                Color.YELLOW, 1f);
        txt.setWidth(400);
        CoordTools.center(txt);
        // isAuto defaults to true, so record 99 is read unless something clears the flag first.
        if (isAuto) {
            GRecord.readRecord_2(99);
        }
        // Resetting to 0 keeps the button inert until runSpine sees the intro animation end and
        // sets 1.
        isopen = 0;
        btnLoad = new SimpleButton(GAssetsManager.getTextureAtlas(
                "ui/ui_open1.pack").findRegion("01"));//登陆按钮
        btnLoad.create().addListener(new BtnClickAdapter() {

            @Override
            public void onClick(InputEvent event) {
                // Only state 1 reacts, and moving to 2 at once turns any further clicks during the
                // delay into no-ops.
                if (isopen == 1) {
                    isopen = 2;
                    cg.setAnimation(cg.getAnimNames()[2], false);// logo
                    GSound.playSound("start");
                    // The delayed step runs as a stage action one second after the click, so the
                    // start animation and sound play before the next screen or dialog.
                    GStage.getStage().addAction(Actions.delay(1, Actions.run(new Runnable() {

                        @Override
                        public void run() {

                            LoadingScreen.isFirst = true;
                            // With isCaseA non-zero and getIntoSelectGift() returning 0, the gift
                            // group (argument 4) is shown and login is not called here; every
                            // other case calls login(false).
                            if (isCaseA != 0) {
                                //礼包
                                if (GMain.crossInterface.getIntoSelectGift() == 0) {
                                    isGiftOver = true;
                                    RankSelectGroup.GiftGroup giftGroup = new RankSelectGroup.GiftGroup(
                                            4
                                    );
                                    GUserData.getUserData().setBuy30yuanshoumai(2);
                                    GStage.addToLayer(GLayer.top, giftGroup);
                                } else {
                                    //启动游戏
                                    GMain.crossInterface.login(false);
                                }
                            } else {
                                //启动游戏
                                GMain.crossInterface.login(false);
                            }
                            OpenScreen.isFirst = false;
                        }
                    })));
                }
            }
        });//button
        // The button keeps its RGB but starts at alpha 0, then fades in over one second, like the
        // frame below.
        btnLoad.setColor(btnLoad.getColor().r, btnLoad.getColor().g,
                btnLoad.getColor().b, 0f);
        btnLoad.addAction(Actions.fadeIn(1f));
        Image kuangImage = new Image(GAssetsManager.getTextureAtlas(
                "ui/ui_open1.pack").findRegion("1"));//button背景框
        // Centred horizontally at y 740; this position is set before CoordTools.centerTo pairs the
        // button with its frame.
        btnLoad.setCenterPosition(GMain.gameWidth() / 2, 740f);// 设置按钮中点位置
        CoordTools.centerTo(btnLoad, kuangImage);
        kuangImage.setColor(kuangImage.getColor().r, kuangImage.getColor().g,
                kuangImage.getColor().b, 0f);
        kuangImage.addAction(Actions.fadeIn(1f));
        // The frame takes no touches, so it never consumes hits aimed at the button area.
        kuangImage.setTouchable(Touchable.disabled);

        GStage.addToLayer(GLayer.bottom, kuangImage);// 添加按钮背景框
        initSpine();
        initSpineX();//X
        GStage.addToLayer(GLayer.top, btnLoad);
        LoadingScreen.loadAllSound();
        checkConfig();

        /**选择是否把抽奖功能加入游戏
         * Dial等于0时加入抽奖功能
         * */
        if (isCaseA != 0) {
            int dial = GMain.crossInterface.getDial();
            if (dial == 0) {
                // The free flag is set before choujiang is built, because its constructor reads
                // the flag to choose which button is visible.
                GUserData.setFreeChouJiang(true);
                GStage.addToLayer(GLayer.top, new choujiang());
            }
        }
    }

    /**
     * 创建按钮类
     *
     * @param region
     * @return Button
     */
    public static Button creatButton(TextureRegion... region) {
        // Slots are up, down, checked and disabled. The first region fills all four and later
        // regions overwrite their own slot: one region gives the same look in every state, two
        // give a separate down look. Regions past the fourth are ignored, and null or empty input
        // leaves every drawable null.
        final TextureRegionDrawable[] rd = new TextureRegionDrawable[4];
        if (region != null) {
            for (int i = 0; i < Math.min(4, region.length); i++) {
                rd[i] = new TextureRegionDrawable(region[i]);
                if (i == 0)
                    rd[3] = rd[2] = rd[1] = rd[0];
            }
        }
        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.up = rd[0];
        buttonStyle.down = rd[1];
        buttonStyle.checked = rd[2];
        buttonStyle.disabled = rd[3];
        return new Button(buttonStyle);
    }

    private static boolean isChouIng;
    private static int choujiangIndex;

    //返回一个转盘旋转角度，并对各奖励状态进行设置
    public static float getchoujiangRotation(Image jiantou) {
        // The base is four full turns, 4 × 360 = 1440 degrees, so every draw spins visibly before
        // it stops.
        float rotation = 0;
        rotation += 360 * 4;
        // Math.random() * 4 truncates to 0 to 3, so only the first four angles can be drawn, and
        // 22.5 appears twice, giving it two chances in four.
        int index = (int) (Math.random() * 4);
        float prizeAngle = new float[]{22.5f, 112.5f, 22.5f, 292.5f, 202.5f,
                337.5f}[index];
        // A free draw always lands on 337.5, which maps to index 4, the case that opens the gift
        // group once the spin ends.
        if (GUserData.isFreeChouJiang()) {
            prizeAngle = 337.5f;
        }
        // Maps the angle to the index read after the spin. The 202.5 branch also grants five bombs
        // at once, before the pointer stops.
        if (prizeAngle == 22.5f) {
            choujiangIndex = 0;
        } else if (prizeAngle == 112.5f) {
            choujiangIndex = 1;
        } else if (prizeAngle == 202.5f) {//五个炸弹
            GUserData.getUserData().addBomb(5);
            choujiangIndex = 2;
        } else if (prizeAngle == 292.5f) {
            choujiangIndex = 3;
        } else if (prizeAngle == 337.5) {
            choujiangIndex = 4;
        }
        // The outcome is saved at once, before the animation plays.
        GRecord.writeRecord(0);
        rotation += prizeAngle;
        // Subtracting the current rotation modulo 360 makes the pointer end at the prize angle.
        // Example: rotation 100 and prize 112.5 give 1440 + 112.5 − 100 = 1452.5, so it stops at
        // 1552.5, which is 112.5 after four turns.
        return rotation - jiantou.getRotation() % 360;
    }

    /**
     * 抽奖转盘
     *
     * @param jiantou
     */
    public static void chou(Image jiantou, final GNumSprite numSprite,
                            final Button cancle, final Runnable runnable) {
        // isChouIng is set here and cleared only by the step that runs after the rotation, so
        // presses during a spin are ignored.
        if (!isChouIng) {//防止连点
            isChouIng = true;
            // Spin time is 3 seconds plus getDialTime() divided by 1000; for example, 2000 gives 5
            // seconds. pow3Out makes the pointer slow down toward the end.
            Action action1 = Actions.rotateBy(getchoujiangRotation(jiantou),
                    3 + GMain.crossInterface.getDialTime() / 1000,
                    Interpolation.pow3Out);
            // This step returns true, so it runs once, on the frame after the rotation ends. Of
            // the indices, only 4 does anything: it runs the callback, which removes the overlay,
            // and opens gift group 4.
            Action action2 = GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
                @Override
                public boolean act(float delta, Actor actor) {
                    isChouIng = false;
                    switch (choujiangIndex) {
                        case 4:
                            runnable.run();
                            RankSelectGroup.GiftGroup giftGroup = new RankSelectGroup.GiftGroup(4);
                            GUserData.getUserData().setBuy30yuanshoumai(2);
                            GStage.addToLayer(GLayer.top, giftGroup);
                            break;
                    }

                    return true;
                }
            });
            // The sequence order ensures the prize is handled only after the pointer has stopped.
            jiantou.addAction(Actions.sequence(action1, action2));
            // A paid draw costs one count and refreshes the number. A free draw leaves the count
            // as it is and clears the free flag, so the next draw is paid.
            if (!GUserData.isFreeChouJiang()) {
                System.out.println("抽检次数减1喽");
                GUserData.setChoujiangcishu(GUserData.getChoujiangcishu() - 1);
                numSprite.setNum(GUserData.getChoujiangcishu());
            } else {
                numSprite.setNum(GUserData.getChoujiangcishu());
                GUserData.setFreeChouJiang(false);
            }
        }
    }

    /**
     * A full-screen overlay with the wheel, a pointer and two buttons at the same spot, where the
     * free flag decides which button shows. Pressing a button greys it, and releasing it starts a
     * draw through OpenScreen.chou.
     */
    public static class choujiang extends Group {
        public choujiang() {
            TextureAtlas menuAtlas = GAssetsManager
                    .getTextureAtlas("ui/choujiang.pack");
            GShapeSprite shapeSprite = new GShapeSprite();
            // A rectangle the size of the game area, drawn at 80% black behind the wheel.
            shapeSprite.createRectangle(true, 0, 0, GMain.gameWidth(),
                    GMain.gameHeight());
            shapeSprite.setColor(0, 0, 0, 0.8f);
            Image pan = new Image(menuAtlas.findRegion("pan"));
            // The wheel is centred 60 units below the screen centre and the pointer 82 below, so
            // the two line up.
            pan.setPosition(GMain.gameWidth() / 2 - pan.getWidth() / 2,
                    GMain.gameHeight() / 2 - pan.getHeight() / 2 - 60);
            Image jiantou = new Image(menuAtlas.findRegion("jiantou"));
            jiantou.setPosition(GMain.gameWidth() / 2 - jiantou.getWidth() / 2,
                    GMain.gameHeight() / 2 - jiantou.getHeight() / 2 - 82);
            // The origin is set below the pointer's own centre, so the rotations from chou turn it
            // about this point.
            jiantou.setOrigin(jiantou.getWidth() / 2,
                    -jiantou.getHeight() / 2 + 170);
            final Button paidChoujiang = creatButton(menuAtlas
                    .findRegion("shengyu"));
            // Both buttons share one position, and only one of them is visible at a time.
            paidChoujiang.setPosition(170, 670);
            Button freeChoujiang = creatButton(menuAtlas
                    .findRegion("mianfei2"));
            freeChoujiang.setPosition(170, 670);
            final GNumSprite numSprite = new GNumSprite(menuAtlas
                    .findRegion("num2"), GUserData.getChoujiangcishu(), 0,
                    (byte) 4);
            numSprite.setPosition(228, 710);
            if (GUserData.isFreeChouJiang()) {
                paidChoujiang.setVisible(false);
                numSprite.setVisible(false);
            } else {
                freeChoujiang.setVisible(false);
            }
            paidChoujiang.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    paidChoujiang.setColor(Color.GRAY);
                    if (numSprite != null)
                        numSprite.setColor(Color.GRAY);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y,
                                    int pointer, int button) {
                    paidChoujiang.setColor(Color.WHITE);
                    if (numSprite != null)
                        numSprite.setColor(Color.WHITE);
                    // A paid draw starts only while the count is above zero. touchUp runs on any
                    // release that follows a handled touchDown, even off the button, unlike
                    // clicked.
                    if (GUserData.getChoujiangcishu() > 0) {
                        OpenScreen.chou(jiantou,
                                numSprite, null, new Runnable() {

                                    @Override
                                    public void run() {
                                        // Passed to chou, which calls it only when the prize index
                                        // is 4, so the overlay stays for any other result.
                                        choujiang.this.remove();

                                    }
                                });
                    }
                    super.touchUp(event, x, y, pointer, button);
                }

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                }
            });
            freeChoujiang.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    freeChoujiang.setColor(Color.GRAY);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y,
                                    int pointer, int button) {
                    freeChoujiang.setColor(Color.WHITE);
                    OpenScreen.chou(jiantou,
                            numSprite, null, new Runnable() {

                                @Override
                                public void run() {
                                    choujiang.this.remove();
                                }
                            });
                    // After the free draw the paid button is shown for later draws.
                    paidChoujiang.setVisible(true);
                    // Saves again, because chou cleared the free flag after getchoujiangRotation
                    // had already written record 0.
                    GRecord.writeRecord(0);
                    super.touchUp(event, x, y, pointer, button);
                }

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                }
            });
            // Children are added from back to front: the dim layer, the wheel, the pointer, then
            // the buttons.
            addActor(shapeSprite);
            addActor(pan);
            addActor(jiantou);
            addActor(paidChoujiang);
            addActor(freeChoujiang);
            if (numSprite != null)
                addActor(numSprite);
        }
    }

    static int indexTime = 0;

    public void initSpine() {
        // Animation 0 plays once, centred on the screen; runSpine swaps in the loop when it ends.
        cg = new SimpleSkeletonActor("cover", 1f);
        cg.setAnimation(cg.getAnimNames()[0], false);
        cg.setPosition(GMain.gameWidth() / 2, GMain.gameHeight() / 2);
        GStage.addToLayer(GLayer.top, cg);
    }

    public void runSpine() {
        // Polled from render every frame. When animation 0 has ended it starts looping animation 1
        // and sets isopen to 1, and isfirst stops this from running again.
        if (!isfirst && cg.getAnimationState().isEnd()) {

            isfirst = true;
            cg.setAnimation(cg.getAnimNames()[1], true);// logo
            isopen = 1;

        }
    }

    public void initSpineX() {
        logox = new SimpleSkeletonActor("XLOGO", 1f);
        logox.setAnimation(logox.getAnimNames()[0], false);
        logox.setPosition(GMain.gameWidth() / 2, 150);
        GStage.addToLayer(GLayer.top, logox);
    }

    public void runSpineX() {
        // Does the same for logox, which sits at y 150 and has no button state attached.
        if (!isfirstX && logox.getAnimationState().isEnd()) {

            isfirstX = true;
            logox.setAnimation(logox.getAnimNames()[1], true);// logo

        }
    }

    /**
     * A static alternative to initSpine and initSpineX that builds fresh actors. Here cg loops
     * animation 0 and a one-second delay, not the end of that animation, switches it to animation
     * 1 and unlocks the button.
     */
    public static void playSkele() {
        // 播放logo
        cgcount = 0;
        logox = new SimpleSkeletonActor("XLOGO", 1f);
        cg = new SimpleSkeletonActor("cover", 1f);
        cg.setAnimation(cg.getAnimNames()[0], true);// logo
        cg.addAction(Actions.delay(1f, Actions.run(new Runnable() {

            @Override
            public void run() {
                cgcount++;
                cg.setAnimation(cg.getAnimNames()[1], true);// logo
                isopen = 1;
            }
        })));
        cg.setPosition(GMain.gameWidth() / 2, GMain.gameHeight() / 2);
        GStage.addToLayer(GLayer.top, cg);

        logox.setAnimation(logox.getAnimNames()[0], true);// logo
        logox.setPosition(GMain.gameWidth() / 2, 150);

        logox.addSkeletonListener(new AbsSkeletonActor.SkeletonListener() {
            @Override
            public void complete(int track, int loopCount) {
                // logocount is static and not reset here, so across all calls the listener
                // switches logox to animation 1 at most twice, while logocount is 0 and then 1.
                if (logocount <= 1) {
                    logocount++;
                    logox.setAnimation(logox.getAnimNames()[1], true);// logo
                    super.complete(track, loopCount);
                }

            }

            @Override
            public void end(int track) {
                super.end(track);
            }

            @Override
            public void event(int track, Event event) {
                if (event.getData().equals(actor.findEvent("sound"))) {

                }
                super.event(track, event);
            }

            @Override
            public void start(int track) {
                super.start(track);
            }
        });

        GStage.addToLayer(GLayer.top, logox);
    }

    int index = 0;
    String[] nameChar = {"linzhiyuan", "aliboshi", "spineboy", "oudi",
            "tianyuan", "qianfeng", "xiaowu", "zhoukai"};
    /**
     * Read by initLoad to decide whether record 99 is loaded.
     */
    public static boolean isAuto = true;

    public static void checkConfig() {
    }

    @Override
    public boolean gKeyDown(int keycode) {
        // The L key asks for an account; the on-screen hint names it menu.
        if (keycode == Input.Keys.L) {
            // 输入账号
            Gdx.input.getTextInput(new Input.TextInputListener() {
                @Override
                public void input(String text) {
                    // An empty entry uses 10045. Non-numeric text leaves the account as it was.
                    try {
                        NetUtil.setUserid(text.equals("") ? 10045 : Integer.parseInt(text.trim()));
                    } catch (NumberFormatException e) {
                    }
                }

                @Override
                public void canceled() {
                }
            }, "请输入账号：", "", "hint");
        }
        // Every key, including L, is still passed on to GScreen.
        return super.gKeyDown(keycode);
    }

    private void initAssets() {
        // The field filled here holds the background region. ui/main.pack becomes the atlas
        // CommonUtils uses from now on.
        atlas = GAssetsManager.getTextureAtlas("ui/ui_openbg.pack");
        CommonUtils.setPublicAtlas(GAssetsManager.getTextureAtlas("ui/main.pack"));
        // The background atlas goes to DisposeTools; the screen's own dispose is empty and frees
        // nothing.
        DisposeTools.addATLASToDisposeWhileEnd("ui/ui_openbg.pack");
    }

    @Override
    public void run(float delta) {

    }

    @Override
    public void render(float delta) {
        // The skeleton checks run every frame before the base render.
        runSpine();
        runSpineX();
        super.render(delta);
    }

    @Override
    public void dispose() {

    }

    public static void writeRMS() {
        GRecord record = new GRecord() {
        };
    }
}
