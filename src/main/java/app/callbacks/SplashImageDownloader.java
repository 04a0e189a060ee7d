/*
 * Runnable that downloads the splash background image into a splash_background_image_cache folder
 * under the app's files directory, creating the folder first if it is missing. SplashSyncCallback
 * starts it on a new thread. The same token goes into the download request and into the
 * CacheCleanupTask passed to enqueue.
 */
package app.callbacks;

import java.io.File;

import app.loaders.CacheCleanupTask;
import net.welretro.android.main.MyApplication;

public final class SplashImageDownloader implements Runnable {
   public final String url;
   public final String token;

   public SplashImageDownloader(String url, String token) {
      this.url = url;
      this.token = token;
   }

   @Override
   public final void run() {
      String dirSplash = MyApplication.instance.getFilesDir() + "/" + "splash_background_image_cache";
      File splashBackgroundImage = new File(dirSplash);
      if (!splashBackgroundImage.exists()) {
         splashBackgroundImage.mkdirs();
      }

      downloader.request.RequestBuilder request = new downloader.request.RequestBuilder(this.url, dirSplash, this.token);
      new downloader.request.DownloadTask(request).enqueue(new CacheCleanupTask(this.token));
   }
}
