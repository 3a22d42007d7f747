/*
 * Drives asset loading as a scene2d group, frame by frame. The first act starts a timer, calls
 * listener.begin and pumps the asset manager. Until loading finishes, each act pumps again,
 * reports progress to the listener, refreshes the tip text and runs child actions. On finishing, a
 * single pass sets the StartLoadScreen delay from the load time and elapsed count, reads two flags
 * into OpenScreen and calls listener.end. The inner LoadingTip reads tip pages from a text file
 * and cycles one random tip with fades.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GAssetManagerImpl;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GRes;
import com.sg.cyvidex.gameLogic.scene.frame.CoordTools;
import com.sg.cyvidex.gameLogic.scene.frame.DebugTools;
import com.sg.cyvidex.gameLogic.scene.frame.ManageGroup;

import java.util.Random;

class LoadingGroup extends ManageGroup {
	private boolean isBegin = true;
	private boolean isEnd = false;
	private LoadingListener listener;
	private LoadingTip loadingTip;
	private Label txt;
	private int txtlen = 0;
	private int index;
	private int randomIndex;


	public LoadingGroup() {
		StartLoadScreen.delayTime = 0;
		loadingTip = new LoadingTip();
	}

	/**
	 * Must be called before the first act, because act calls the listener without a null check.
	 */
	public void addLoadingListener(LoadingListener listener) {
		this.listener = listener;
	}

	/**
	 * Resets both flags so the next act runs the begin step again.
	 */
	public void ManageGroup() {
		init();
	}

	private void init() {
		isBegin = true;
		isEnd = false;
	}

	private boolean isRustle = true;

	@Override
	public void act(float delta) {
		if (isBegin) {
			DebugTools.timeBegin();
			isBegin = false;
			listener.begin();
			GAssetsManager.update();
		}
		if (GAssetsManager.isFinished() && !isEnd) {
			DebugTools.timeEnd();
			isEnd = true;

			if (StartLoadScreen.delayTime == 0) {

				// Threshold is getLoadTime()/1000 + 10; for 3000 it is 13, so a startCountTime of
				// 5 gives a delay of 8, while 15 gives 1.
				if (StartLoadScreen.startCountTime >= GMain.crossInterface.getLoadTime() / 1000 + 10) {
					StartLoadScreen.delayTime = 1;
					System.err.println("111");
				} else if (StartLoadScreen.startCountTime < GMain.crossInterface.getLoadTime() / 1000 + 10) {
					System.err.println("222");
					StartLoadScreen.delayTime = GMain.crossInterface.getLoadTime() / 1000 + 10
							- StartLoadScreen.startCountTime;
				}
				initPack();
				// initPack runs after the delay is computed, so a freshly read isCaseA of 0
				// overrides it with 1.
				if (OpenScreen.isCaseA == 0) {
					StartLoadScreen.delayTime = 1;
				}
				StartLoadScreen.lastTime=StartLoadScreen.delayTime;
				listener.end();
			}
		} else {
			GAssetsManager.update();
			listener.update(GAssetsManager.getProgress());
			if(loadingTip != null){
				loadingTip.updateContent();
			}
			super.act(delta);
		}
	}
	
	public void initPack() {
		int [] temp=GMain.crossInterface.abcdef();
		// A null result leaves the OpenScreen flags unchanged; otherwise the array needs at least
		// two entries.
		if(temp!=null){
			OpenScreen.isCaseA=temp[0];
			OpenScreen.isPayWay=temp[1];
		}
		
	}
	


	public interface LoadingListener {
		public void begin();
		public void update(float progress);
		public void end();
	}
	
	class LoadingTip{
		private String [][] strs;
		private String path = "txt/loading.txt";
		
		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}
		
		public String[][] getStrs() {
			return strs;
		}
		
		// Pages are separated by "%翻页%", tips within a page by "%分割线%"
		public LoadingTip(){
			String [] pages = GAssetManagerImpl.resolver.resolve(path).readString("utf-8").split("%翻页%");
			strs = new String[pages.length][];
			for (int i = 0; i < pages.length; i++) {
				strs[i] = pages[i].split("%分割线%");
			}
		}
		
		private void updateContent(){
			
			// split always returns at least one element, so txtlen is at least 1 and nextInt
			// cannot throw.
			String [] tips = getStrs()[index];
			txtlen = tips.length;
			 randomIndex=new Random().nextInt(txtlen);
			// Runs every frame, but a label is built only when none exists; otherwise the current
			// one is re-added.
			if(txt==null){
				BitmapFont bFont = GRes.loadFont("font1.fnt");
				
				bFont.getData().markupEnabled = true;
				Label.LabelStyle style = new Label.LabelStyle(bFont,  Color.WHITE);
				 txt=new Label(tips[randomIndex].replace("\r\n", ""),style);
				 
				CoordTools.horizontalCenter(txt);
				txt.setY(GMain.gameHeight() * 3 / 4);
				txt.setColor(txt.getColor().r,txt.getColor().g,txt.getColor().b, 0);
				txt.addAction(Actions.fadeIn(1f));
				// This delay runs alongside the fade-in, so fade-out starts five seconds after
				// creation and the next tip follows 1.5 seconds later.
				txt.addAction(Actions.delay(5f,Actions.run(new Runnable() {
					
					@Override
					public void run() {
						txt.addAction(Actions.sequence(Actions.fadeOut(1f),Actions.delay(0.5f, Actions.run(new Runnable() {
							
							@Override
							public void run() {
								 randomIndex=new Random().nextInt(txtlen);
								txt.remove();
								txt=null;
								loadingTip.updateContent();
							}
						}))));
					}
				})));
			}
			
			LoadingGroup.this.addActor(txt);
		}
		
	}
}
