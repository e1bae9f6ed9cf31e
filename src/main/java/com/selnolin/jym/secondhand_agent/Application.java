/*
 * Sets up process-wide services when the app starts. It configures the shared image loader's
 * caches and downloader, sets NoHttp timeouts and logging, and stores the screen size in statics.
 * It then asks the server for its current time and copies it into Params.app_timestamp. Only after
 * that value is parsed does a background thread start adding one to it every second, so the app
 * keeps a running estimate of server time.
 */
package com.selnolin.jym.secondhand_agent;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.share.Params;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class Application extends android.app.Application {

	/**
	 * Set in onCreate after the image loader is initialised; getInstance returns null until
	 * onCreate has run.
	 */
	private static Application instance;
	/**
	 * Filled once in onCreate through CommonUtil and read from anywhere as plain statics.
	 */
	public static int screenWidth,screenHeight;

	private Request<String> mRequest;

	/**
	 * Created in onCreate but started only inside the server-time callback, so it never ticks
	 * before the timestamp holds a server value.
	 */
	private ClockThread mClockThread;
	
	public static synchronized Application getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		initImageLoader(this);
		
		instance = this;
		
		// 30 * 1000 = 30000 ms, the connect and read timeout for every NoHttp request.
		NoHttp.initialize(this, new NoHttp.Config()
				.setConnectTimeout(30 * 1000)
				.setReadTimeout(30 * 1000)
				);
		Logger.setTag("Secondhand_Agent");
		Logger.setDebug(true);
		
		mClockThread = new ClockThread();
		
		screenWidth = CommonUtil.getScreenWidth( this );
		screenHeight = CommonUtil.getScreenHeight( this );

		// Runs last because it builds a NoHttp request, which needs the initialize call above.
		getData();
		
	}

	private void getData() {
		mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
		mRequest.add("service", "Default.Index");
		CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(Application.this, true, null) {
			@Override
			public void doWork(JSONObject data, String code) {
				try {
					// 获得服务器的当前时刻
					Params.app_timestamp = Long.parseLong(data.getJSONObject("data").getString("time"));

					// If the time field is missing or malformed, the JSONException skips this
					// start, so the clock never runs and app_timestamp keeps whatever value it
					// had.
					mClockThread.start();

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, false);

	}

	// 服务器时钟
	class ClockThread extends Thread{
		@Override
		public void run() {
			super.run();
			// Loops for the life of the process. Each pass sleeps 1000 ms and adds 1, so the value
			// counts seconds. An interrupt is only logged and the loop carries on.
			while( true ){
				try {
					Thread.sleep( 1000 );
					Params.app_timestamp += 1;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
		
	public static void initImageLoader(Context context) {
	
	        // Defaults for every display call: no placeholder images, caching in memory and on
	        // disk, IN_SAMPLE_INT downscaling, and RGB_565 bitmaps, which use 2 bytes per pixel
	        // instead of 4.
	        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
	                .showImageOnLoading( null ) // resource or drawable
	                .showImageForEmptyUri( null ) // resource or drawable
	                .showImageOnFail( null ) // resource or drawable
	                .cacheInMemory(true) // default false
	                .cacheOnDisk(true) // default false
	                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
	                .bitmapConfig(Bitmap.Config.RGB_565)
	                .build();
	        
	        // 5 * 1024 * 1024 = 5,242,880 bytes of LRU memory cache and 50 MB of disk cache named
	        // by MD5. LIFO loads the newest requests first. The downloader uses a 5 s connect
	        // timeout and a 30 s read timeout.
	        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
	                .threadPoolSize(3) // default
	                .threadPriority( Thread.NORM_PRIORITY  - 2) // default
	                .denyCacheImageMultipleSizesInMemory()
	                .memoryCache(new LruMemoryCache(5 * 1024 * 1024))
	                .memoryCacheSize(5 * 1024 * 1024)
	                .diskCacheSize( 50 * 1024 * 1024 )
	                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
	                .tasksProcessingOrder(QueueProcessingType.LIFO)
	                .defaultDisplayImageOptions(defaultOptions)
	                .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
	                .writeDebugLogs(); // Remove for release app
	
	        // Must run before any ImageLoader display call, which is why onCreate calls it first.
	        ImageLoader.getInstance().init(config.build());
	}

}
