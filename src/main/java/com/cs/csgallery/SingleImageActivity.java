/*
 * Shows the images of one directory full screen, one pager page per file, with share and delete
 * buttons for the page in view. start keeps the callback in a static field and passes the path and
 * the start position as extras. onCreate rescans the directory with GridActivity.listImages and
 * stores the result in the static imagePaths, which the static pager adapter reads, so that array
 * has to be filled before the adapter is set. Once the pager sits on the start page the host is
 * asked for an ad and told which image is shown, and each later page change reports the new image;
 * deleting a file goes back to the previous screen.
 */
package com.cs.csgallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;

public class SingleImageActivity extends Activity {

	/**
	 * Selected image position
	 */
	private Integer currentPosition;

	/**
	 * Starting image path, only index selected
	 */
	private String imagePath;

	/**
	 * Static, so the callback from the latest start serves every viewer; the grid passes itself
	 * here.
	 */
	static private GalleryCallback callback;

	/**
	 * Starting path for the viewer, host of images
	 * @param caller
	 * @param path
	 * @param position the selected image position
	 */
	public static void start (Activity caller, String path, Integer position, GalleryCallback callback) {
		
		SingleImageActivity.callback = callback;
		
		Intent intent = new Intent(caller, SingleImageActivity.class);
		intent.putExtra("com.cs.csgallery.PATH", path);
		intent.putExtra( "com.cs.csgallery.INDEX", 0 );
		// The position selects the opening page; readIntentExtras falls back to 0 when it is
		// absent.
		intent.putExtra( "com.cs.csgallery.POSITION", position );
		caller.startActivity(intent);
		
	}


	private void shareImage (String url) {

		Uri uri = Uri.parse(url);
		File file = new File(uri.getPath());
		Uri fileUri = FileProvider.getUriForFile(SingleImageActivity.this, getPackageName() + ".provider", file);

		Intent sendIntent;
		String shareChooser;

		// The suffix test has no dot; anything not ending in jpg, jpeg or png is shared with a
		// video type.
		if (url.endsWith("jpg") || url.endsWith("jpeg") || url.endsWith("png")) {
			sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("image/*");
			sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
			shareChooser = "Share Image";

		} else {
			sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("video/*");
			sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
			shareChooser = "Share Video";
		}

		// The chooser lets the user pick the receiving app each time.
		startActivity(Intent.createChooser(sendIntent, shareChooser));

	}


	private ArrayList<String> imageList;


	/** Called when the activity is first created. */
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		this.setContentView( R.layout.pager_activity );

		// read the bundle or intent parameter
		readIntentExtras();
		// scan the images again,
		imageList = GridActivity.listImages( imagePath );
		// adapt to the adapter some how, not so sure about performance optimization
		imagePaths = imageList.toArray( new String[imageList.size()] );

		final ViewPager pager = (ViewPager) findViewById( R.id.pager );
		// The adapter reads imagePaths, which was filled just above.
		final ImagePagerAdapter	pagerAdapter = new ImagePagerAdapter( this );

		// share button logic
		ImageView shareButton = (ImageView) findViewById(R.id.btnShare);
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				// The pager's current item indexes imagePaths directly, because pages are built in
				// the same order.
				Integer pos = pager.getCurrentItem();
				String imageUrl = imagePaths[pos];

				shareImage( imageUrl );

			}
		});

		ImageView deleteButton = (ImageView) findViewById(R.id.btnDelete);
		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					Integer pos = pager.getCurrentItem();
					String imageUrl = imagePaths[pos];

					Uri uri = Uri.parse(imageUrl);
					File file = new File(uri.getPath());

					// delete returns false when the file is already gone or can't be removed, and
					// then only an error toast appears.
					if (file.delete()) {

						// The scan broadcast on the now-missing file lets the media store drop its
						// entry.
						SingleImageActivity.this.sendBroadcast( new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile( file ) ) );

						Toast.makeText(SingleImageActivity.this, "The file have been deleted : " + imagePaths[pos], Toast.LENGTH_SHORT).show();

						// Onback from here and reload the grid image
						SingleImageActivity.this.onBackPressed();

					} else {

						Toast.makeText(SingleImageActivity.this, "Error deleting file: " + imagePaths[pos], Toast.LENGTH_SHORT).show();

					}

				} catch (Exception e) {}

			}
		});

		// attach the adapter
		pager.setAdapter(pagerAdapter);
		// Set the current position
		pager.setCurrentItem(this.currentPosition);

		// The host gets this viewer's ad layout with a null caller; through the grid's forwarding
		// it arrives with the grid as caller.
		if ( callback != null ) {

			RelativeLayout container = (RelativeLayout) findViewById( R.id.layoutItemAdview );
			callback.onAdRequested( null, this, container  );

		}

		// The opening page triggers no onPageSelected, so it is reported here.
		if ( callback != null )
			callback.onImageShown( imagePaths[ this.currentPosition ] );

		pager.setOnPageChangeListener (new ViewPager.OnPageChangeListener () {

			@Override
			public void onPageSelected(int position) {

				// the image changed
				currentPosition = position;
				
				// Reports each newly selected page, using the position just stored.
				if ( callback != null )
					callback.onImageShown( imagePaths[currentPosition] );
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

    /**
     * Static so the static adapter can read it; a later onCreate replaces it for every viewer.
     */
    static String[] imagePaths;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The pager adapter., inits and manages the views
     *
     */
    private static class ImagePagerAdapter extends PagerAdapter {

		private DisplayImageOptions displayOptions;

		private LayoutInflater inflater;

        ImagePagerAdapter( Context context ) {

            inflater = LayoutInflater.from(context);

            // Disk cache on, the view is reset before each load, the image is scaled to the view
            // exactly and fades in over 300 ms, decoded as RGB_565.
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri( R.drawable.ic_empty )
                    .showImageOnFail( R.drawable.ic_error )
                    .resetViewBeforeLoading( true )
                    .cacheOnDisk( true )
                    .imageScaleType( ImageScaleType.EXACTLY )
                    .bitmapConfig( Bitmap.Config.RGB_565 )
                    .considerExifParams( true )
                    .displayer( new FadeInBitmapDisplayer( 300 ) )
                    .build();


        }


        @Override
        public int getCount() {

        	// one page for every scanned image
            return imagePaths.length;

        }

        @Override
        public Object instantiateItem( ViewGroup view, int position ) {

            // Inflated unattached, then added at index 0 below; the layout itself is returned as
            // the page key.
            View imageLayout = inflater.inflate(R.layout.item_pager, view, false);
            assert imageLayout != null;

            final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            final ProgressBar loading = (ProgressBar) imageLayout.findViewById(R.id.loading);

            ImageLoader.getInstance().displayImage(
            		imagePaths[position],
            		imageView,
            		displayOptions,
            		new SimpleImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        	loading.setVisibility(View.VISIBLE);
                        	
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                        	loading.setVisibility(View.GONE);
                        	
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        	
                            String message = null;

                            // Maps the loader's failure type to a toast message.
                            switch ( failReason.getType() ) {

                                case IO_ERROR: message = "Input/Output error"; break;
                                case DECODING_ERROR: message = "Image can't be decoded"; break;
                                case NETWORK_DENIED: message = "Downloads are denied"; break;
                                case OUT_OF_MEMORY: message = "Out Of Memory error"; break;
                                case UNKNOWN: message = "Unknown error"; break;

                            }

                            // view here is the listener's argument, the image view, not the pager.
                            Toast.makeText( view.getContext(), message, Toast.LENGTH_SHORT).show();

                            loading.setVisibility( View.GONE );
                            
                        }
            });

            view.addView( imageLayout, 0 );
            
            return imageLayout;
            
        }

		@Override
		public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

		}

		@Override
		public Parcelable saveState() {
			// No adapter state is saved, so the pager gets nothing back in restoreState.
			return null;
		}

		@Override
		public void destroyItem(ViewGroup view, int position, Object object) {
			// Removes the layout that instantiateItem returned as the key.
			view.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// A page matches its key because the key is that same view.
			return view.equals(object);
		}

	}

    /**
     * read the path and the position from the intent extras
     */
    private void readIntentExtras() {

		if ( getIntent() != null ) {

			imagePath = getIntent().getStringExtra("com.cs.csgallery.PATH");
			// Missing extras leave the position at 0 and the path null.
			this.currentPosition = getIntent().getIntExtra( "com.cs.csgallery.POSITION", 0 );

		}

    }

}
