/*
 * Binds a JSON array of objects to list rows. For each row, the views whose ids are in the to
 * array are gathered in a ViewHolder, and bindViewByIntNoTag fills view i from key from[i] of the
 * row's object, choosing how by the view's type. Rows can be grown with addDataSet or swapped with
 * updateDataSet, and both redraw. The second constructor also gives each freshly inflated row a
 * background drawable picked by position.
 */
package com.garlefen.common.api.controll;

import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonArrayAdapter extends BaseAdapter {

	private JSONArray _arrayDataSet;

	private String[] _from;
	private int[] _to;

	private LayoutInflater _Inflater;
	private int _itemLayout;

	private OnClickListener _ClickListener;
	/**
	 * Rebuilt in every getView for the row being drawn, so it is only valid during that call.
	 */
	private ViewHolder _Holder;
	private ImageOptions imageOptions = null;

	boolean isViewPage = false;
	int imageId;
	int[] morenImageId;

	/**
	 * views keeps the order of to, so views.get(i) pairs with _from[i]; an id that is not found
	 * leaves a null that no type branch matches.
	 */
	static class ViewHolder {
		public List keyTags;
		public List views;

		public ViewHolder(int count, int[] to, View itemView) {
			views = new ArrayList(count);
			View valueView = null;

			for (int i = 0; i < count; i++) {
				valueView = itemView.findViewById(to[i]);
				views.add(valueView);
			}
		}

		public ViewHolder(View itemView) {
			keyTags = new ArrayList();
			views = new ArrayList();
			setkeyByTag(itemView);
		}

		/**
		 * Walks the view tree depth first and keeps each view whose tag is a non-null key,
		 * together with that key.
		 */
		private void setkeyByTag(View view) {
			if (view != null) {
				String key = (String) view.getTag();
				if (key != null) {
					keyTags.add(key);
					views.add(view);
				}

				if (view instanceof ViewGroup) {
					int itemCount = ((ViewGroup) view).getChildCount();

					for (int i = 0; i < itemCount; i++) {
						View itemView = ((ViewGroup) view).getChildAt(i);
						setkeyByTag(itemView);
					}
				}
			}
		}
	}

	/**
	 * Created only when a row is inflated and reused for recycled rows. Each bind passes the view
	 * itself to id, so the query acts on the right row.
	 */
	AQuery itemViewQuery;

	public ApiJsonArrayAdapter(Context ctx, JSONArray arrayDataSet,
			int itemLayout, String[] from, int[] to) {
		_Inflater = (LayoutInflater) ctx
				.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		_arrayDataSet = arrayDataSet;
		_from = from;
		_to = to;
		_itemLayout = itemLayout;
	}

	public ApiJsonArrayAdapter(Context ctx, JSONArray arrayDataSet,
			int itemLayout, String[] from, int[] to, int[] morenimageId,
			int imageId) {
		_Inflater = (LayoutInflater) ctx
				.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		_arrayDataSet = arrayDataSet;
		_from = from;
		_to = to;
		_itemLayout = itemLayout;
		this.morenImageId = morenimageId;
		this.imageId = imageId;
		isViewPage = true;
	}

	/**
	 * Appends into the same array object that the adapter already holds and that getDataSet
	 * returns. An empty input causes no redraw.
	 */
	public void addDataSet(JSONArray arrayData) throws JSONException {
		if (arrayData.length() != 0) {
			for (int i = 0; i < arrayData.length(); i++) {
				_arrayDataSet.put(arrayData.get(i));
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * entryData.get throws on the first missing key, so binding stops there and the remaining
	 * views keep their recycled contents.
	 */
	private void bindViewByIntNoTag(int position, ViewHolder holder,
			AQuery itemViewQuery) {

		try {
			JSONObject entryData = _arrayDataSet.getJSONObject(position);
			View view = null;
			Object value = null;
			List views = holder.views;

			for (int i = 0; i < _to.length; i++) {
				view = (View) views.get(i);
				// Button extends TextView and ImageButton extends ImageView, so both must be
				// tested before those branches. RatingBar is tested first.
				if (view instanceof RatingBar) {
					value = entryData.get(_from[i]);
					ApiDebug.Log("adpater", "ratring-->" + value, getClass());
					if (value instanceof Integer) {
						// An Integer 4 becomes "4" and then 4.0f. Values of other types leave the
						// recycled rating unchanged.
						String ratingText = String.valueOf(value);
						Float ratingNum = Float.valueOf(ratingText);
						itemViewQuery.id(view).getRatingBar()
								.setRating(ratingNum);
					} else if (value instanceof Double) {
						String ratingText = String.valueOf(value);
						Float ratingNum = Float.valueOf(ratingText);
						itemViewQuery.id(view).getRatingBar()
								.setRating(ratingNum);
					} else if (value instanceof Float) {
						itemViewQuery.id(view).getRatingBar()
								.setRating((Float) value);
					}

				} else if (view instanceof Button) {
					itemViewQuery.id(view).clicked(_ClickListener)
							.tag(position);
				} else if (view instanceof ImageButton) {
					itemViewQuery.id(view).clicked(_ClickListener)
							.tag(position);
				} else if (view instanceof TextView) {
					value = entryData.get(_from[i]);
					if (value instanceof String) {
						itemViewQuery.id(view).text((String) value);
					} else if (value instanceof Long) {

						// A Long is read as epoch milliseconds and shown as a formatted date.
						String dataStr = TimeUtils.formatDate(new Date(
								(Long) value));
						itemViewQuery.id(view).text(dataStr);
					} else if (value instanceof Integer) {

						itemViewQuery.id(view).text(value + "");
					}

				} else if (view instanceof ImageView) {
					value = entryData.get(_from[i]);
					if (value instanceof Integer) {
						// 0 shows the image view and any other integer hides it.
						if (((Integer) value).intValue() == 0) {
							itemViewQuery.id(view).visible();
						} else {
							itemViewQuery.id(view).gone();
						}
					} else if (value instanceof String) {
						String file = (String) value;
						// A default rounding of 15 is created on first use and then kept for every
						// later row.
						if (imageOptions == null) {
							imageOptions = new ImageOptions();
							imageOptions.round = 15;
						}
						itemViewQuery.id(view).image(file, imageOptions);
					}

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return _arrayDataSet.length();
	}

	public JSONArray getDataSet() {
		return _arrayDataSet;
	}

	@Override
	public Object getItem(int position) {
		try {
			return _arrayDataSet.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {

		if (rowView == null) {
			rowView = _Inflater.inflate(_itemLayout, null);
			itemViewQuery = new AQuery(rowView);
			if (_to != null) {
				_Holder = new ViewHolder(_to.length, _to, rowView);
			}
			// Set only when a row is freshly inflated; the ids repeat when there are more rows.
			if (isViewPage) {
				ImageView iv = (ImageView) rowView.findViewById(imageId);
				// For example, with three drawables, position 4 takes index 4 % 3 = 1.
				iv.setBackgroundResource(morenImageId[position % morenImageId.length]);
			}
		} else {
			if (_to != null) {
				_Holder = new ViewHolder(_to.length, _to, rowView);
			}
		}
		if (_to != null) {
			bindViewByIntNoTag(position, _Holder, itemViewQuery);
		}

		return rowView;

	}

	public void setImageOptions(ImageOptions imageOptions) {
		this.imageOptions = imageOptions;
	}

	public void setOnClickListener(OnClickListener event) {
		_ClickListener = event;
	}

	public void updateDataSet(JSONArray arrayDataSet) {
		this._arrayDataSet = arrayDataSet;
		notifyDataSetChanged();
	}
}
