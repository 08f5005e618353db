/*
 * Shows the image files of one directory as a grid and opens a swipeable viewer when a cell is
 * tapped. start keeps the host callback in a static field and launches the activity with the
 * directory path as an extra. onCreate reads that path, hands the ad container to the host and
 * asks for storage permission; the grid is filled in onGranted. A tapped cell starts
 * SingleImageActivity with this activity as its callback, so the viewer's ad and image events
 * reach the host through the forwarding methods here. onRestart rebuilds the adapter so files
 * deleted in the viewer drop out.
 */
package com.cs.csgallery;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.cs.permission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class GridActivity extends Activity implements GalleryCallback, PermissionHelper.GrantedCallback {

	/**
	 * The gridview, or listview, adapter view will be the host for the gallery
	 */
	protected AbsListView gridView;

	/**
	 * Ad container, handed to the callback
	 */
	private LinearLayout adContainer;

	/**
	 * Back button
	 */
	private ImageView backButton;

	/**
	 * Callback for various options
	 */
	private static GalleryCallback callback;

	/**
	 * Simple cache
	 */
	private String path = "";

    /**
     * Start the gallery from outside, the host can specify every options here or outside by callback
     * @param caller
     * @param path
     */
    public static void start (Context caller, String path, GalleryCallback callback) {
    	
    	// keep the callback for the gallery screens
    	GridActivity.callback = callback;
    	
    	// The callback was stored in a static field just above, so a later call to start replaces
    	// it for every grid instance.
    	Intent intent = new Intent(caller, GridActivity.class);
    	// The path travels under the same extra key that readPathFromIntent and
    	// SingleImageActivity read back.
    	intent.putExtra("com.cs.csgallery.PATH", path);
    	caller.startActivity(intent);
    	
    }
    
    /**
     * List images in a directory, and return the list of them
     * @return
     */
    public static ArrayList<String> listImages ( String path ) {
    	// Same scan as scanImageFiles. The viewer calls this too, so grid positions and viewer
    	// pages index the same sorted list.
    	return scanImageFiles(path);
    }
    
    /**
     * Read path for the images from used extra bundle
     */
    private void readPathFromIntent() {
    	
    	//path cache
    	Intent intent = getIntent();
    	// A missing extra sets path to null; with no intent at all the empty default stays.
    	if ( intent != null )
    		path = intent.getStringExtra("com.cs.csgallery.PATH");
    	
    }

    /**
     * Scan and filter located path for images, retain their locations
     * @param path
     * @return
     */
    public static ArrayList<String> scanImageFiles ( String path ) {

        ArrayList<String> imageList 	= new ArrayList<String>();
        File sourceDirectory 		= new File(path);
        // listFiles returns null when the path is not a readable directory, and that case yields
        // an empty list rather than an error.
        File[] files 				= sourceDirectory.listFiles();

        // has files, scan then
        if ( files != null ) {
            for ( int i = 0; i < files.length; i++ ) { // fill the image cache
                if ( files[i].getAbsolutePath().endsWith( ".png") ||
                        files[i].getAbsolutePath().endsWith( ".jpg") ||
                        files[i].getAbsolutePath().endsWith( ".jpeg"))
                        	imageList.add("file://" + files[i].getAbsolutePath());
            }
        }

        Collections.sort(imageList, Collections.reverseOrder());
        
        return imageList;
    }

    /**
     * Start the gallery image viewer
     * @param position
     */
    public void openImage( int position ) {

    	// The viewer rescans path and opens the page at position. Passing this as the callback
    	// routes its ad and image events through the forwarding methods below.
    	SingleImageActivity.start(this, path, position, this);
    	
    }
    
	/**
	 * Left empty; the grid's own back handling goes through onBackPressed.
	 */
	@Override
	public void onCloseRequested( Activity caller ) {
		
	}
	
	/**
	 * Forwards with the grid as caller, while dest is the viewer that owns the ad layout.
	 */
	@Override
	public void onAdRequested( Activity caller, Activity dest, RelativeLayout layout ) {
		if ( callback != null )
			callback.onAdRequested(this, dest, layout);
	}
	
	/**
	 * Empty because the grid hands its own container to the host in onCreate.
	 */
	@Override
	public void onAdContainerReady(LinearLayout container) {
		
	}

    @Override
    public void onImageShown ( String url ) {
		
    	// Relays each image the viewer shows to the host, and does nothing without a host
    	// callback.
    	if ( callback != null )
			callback.onImageShown(url);
	    
    }
    
	@Override
	public void onGranted() {
		
		// Runs only after the storage permission is granted, so the directory is read once access
		// is allowed.
		gridView.setAdapter( new ImageAdapter(this, listImages( path )) );
        
        gridView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            
        	@Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        		
                // The position is the index into the sorted list, which the viewer uses as its
                // opening page.
                openImage(position);
                
            }
            
        });
		
	}
	
	/**
	 * super is not called, so back does not finish the grid by itself; closing is left to the
	 * host's onCloseRequested.
	 */
	@Override
	public void onBackPressed() {

		if ( callback != null )
			callback.onCloseRequested( this );

	}

    /** Called when page was created */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {

    	super.onCreate( savedInstanceState );
    	
    	setContentView( R.layout.grid_activity );

    	gridView = (GridView) findViewById(R.id.grid);
    	// With ALWAYS_SCROLL the grid jumps to its last cell whenever the adapter's data changes.
    	gridView.setTranscriptMode( GridView.TRANSCRIPT_MODE_ALWAYS_SCROLL );

    	adContainer = (LinearLayout) findViewById( R.id.adLayout );
   		
    	backButton = (ImageView) findViewById(R.id.image_back);
		backButton.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				// The on-screen back arrow takes the same route as the hardware back key.
				GridActivity.this.onBackPressed();
				
			}
		});

		// The host gets the container before any image loads, so it can fill it with an ad.
		if ( callback != null )
			callback.onAdContainerReady( adContainer );
		
		// path has to be set before the permission request, because onGranted scans it.
		readPathFromIntent();

		// request permission
		PermissionHelper.requestPermissionThenRun( this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 11344, this );

	}

    @Override
    public void onDestroy () {
    	super.onDestroy();
    }

	@Override
	public void onRestart() {
		// Rescans on return from the viewer, so a deleted file vanishes from the grid and later
		// positions shift down by one to match.
		super.onRestart();
		
		// when the activity recreated, the data need to be reloaded
		gridView.setAdapter( new ImageAdapter(this, listImages( path )) );
		
	}
	

    /**
     * Caches a cell's views in its tag so recycled cells skip findViewById.
     */
    static class ViewHolder {

        ImageView image;
        ProgressBar progressBar;

    }

    /**
     * Single image adapter for the gallery
     *
     */
    public static class ImageAdapter extends BaseAdapter {

        private String[] imageUris;
        
        private DisplayImageOptions displayOptions;

        private LayoutInflater inflater;

        ImageAdapter( Context context, ArrayList<String> photosList ) {
        	
            inflater = LayoutInflater.from(context);
            // Copies the list into an array whose length is the cell count.
            imageUris = photosList.toArray( new String[photosList.size()] );
            
            // No memory or disk cache, so each cell decodes its file again when shown. RGB_565
            // uses two bytes per pixel instead of four; the stub, empty and error drawables cover
            // loading, a missing URI and a failed load.
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading( R.drawable.ic_stub )
                    .showImageForEmptyUri( R.drawable.ic_empty )
                    .showImageOnFail( R.drawable.ic_error )
                    .cacheInMemory( false )
                    .cacheOnDisk( false )
                    .considerExifParams( true )
                    .bitmapConfig( Bitmap.Config.RGB_565 )
            		.build();

        }

        @Override
        public int getCount () {
        	
            return imageUris.length;
            
        }

        @Override
        public Object getItem (int position) {
        	
            return null;
            
        }

        @Override
        public long getItemId (int position) {
        	
            // Ids are plain positions.
            return position;
            
        }

        @Override
        public View getView (int position, View convertView, ViewGroup parent) {
        	
            ViewHolder holder;
            View view = convertView;

           	// convertView is null only for a new cell; a recycled one already carries its holder
           	// in the tag.
           	if (view == null) {

                view = inflater.inflate( R.layout.item_grid, parent, false);
                holder = new ViewHolder();

                assert view != null;

                holder.image = (ImageView) view.findViewById(R.id.image);
                holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);

                view.setTag(holder);

            } else {

                holder = (ViewHolder) view.getTag();

            }

           // A final copy lets the anonymous listeners reach this cell's holder.
           final ViewHolder finalHolder = holder;
            
           // Loads on every bind, including a recycled cell given a new position, and drives that
           // cell's progress bar through the two listeners.
           ImageLoader.getInstance().displayImage( imageUris[position], holder.image, displayOptions, new SimpleImageLoadingListener() {
                
            	@Override
                public void onLoadingStarted(String imageUri, View view) {
            		
                    finalHolder.progressBar.setProgress(0);
                    finalHolder.progressBar.setVisibility(View.VISIBLE);
                    
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                	
                    finalHolder.progressBar.setVisibility(View.GONE);
                    
                }

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

					finalHolder.progressBar.setVisibility(View.GONE);
				}

            }, new ImageLoadingProgressListener() {
                
            	@Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {
            		
                    // Percent of bytes read: 512 of 2048 gives 25.
                    finalHolder.progressBar.setProgress(Math.round(100.0f * current / total));
                    
                }
            });

            return view;
        }

    }

}
