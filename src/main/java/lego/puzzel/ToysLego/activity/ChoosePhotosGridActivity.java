/*
 * Shows the photos held by PhotoRepository in a grid the user can pick from, with a bottom ad
 * strip unless ads were removed in settings. onCreate sets the layout and marks the result as
 * canceled. It then binds the views and item clicks, reads the photo list and hands it to a grid
 * adapter. The adapter is created only for the first non-empty list and reused after that.
 */
package lego.puzzel.ToysLego.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import lego.puzzel.ToysLego.BaseActivity;
import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.adapter.FavoriteGridAdapter;
import lego.puzzel.ToysLego.data.PhotoRepository;
import lego.puzzel.ToysLego.audio.GameUtils;
import lego.puzzel.ToysLego.audio.SettingsPrefs;

public class ChoosePhotosGridActivity extends BaseActivity {
	private GridView gridView;
	Context context;
	private TextView errorTextView;
	private View bottomContainer;
	private ArrayList photos;
	private FavoriteGridAdapter adapter;
	private RelativeLayout adLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_favorite_photos_layout);
		// The result stays canceled unless a later step replaces it, so a caller whose user just
		// backs out sees RESULT_CANCELED.
		setResult(Activity.RESULT_CANCELED);
		// context must be assigned before initViews, because initViews calls updateAds, which
		// passes context to the ads-removed check.
		context = this;
		initViews();
		photos = PhotoRepository.getInstance().getPhotos();
		showPhotos();
	}

	@Override
	public void onDestroy() {
		if (context != null) {
			context = null;
			super.onDestroy();
		}

	}

	private void initViews() {
		adLayout = (RelativeLayout) findViewById(R.id.bottom_ads_view);
		bottomContainer = findViewById(R.id.bottom_container_view);
		errorTextView = (TextView) findViewById(R.id.error_textview);
		gridView = (GridView) findViewById(R.id.grid_view);
		gridView.setOnItemClickListener(new PhotoItemClickListener(this));
		updateAds();
	}

	private void showPhotos() {
		// A null or empty list gives the grid no adapter and leaves the bottom container and error
		// text as the layout declares them.
		if (null != photos && photos.size() > 0) {
			// The adapter is built and attached once; later calls only push the new items into it.
			if (null == adapter) {
				adapter = new FavoriteGridAdapter(context);
				gridView.setAdapter(adapter);
			}
			adapter.setItems(photos);
			bottomContainer.setVisibility(View.VISIBLE);
			errorTextView.setVisibility(View.GONE);
		}
	}

	private void updateAds() {
		if (SettingsPrefs.isAdsRemoved(context)) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			GameUtils.showAd(this, adLayout);
		}
	}

}
