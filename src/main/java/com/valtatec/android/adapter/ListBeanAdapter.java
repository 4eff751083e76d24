/*
 * Binds a list of RequestParams to rows whose layout and filling depend on each bean's type field,
 * on top of a multi-choice base adapter. getItemViewType returns bean.type, so getViewImpl picks a
 * layout by type only when it must inflate, and otherwise reuses the view Android hands back for
 * that same type. The binding step looks up child views by id, skips any the layout lacks, and
 * fills them from name, value, extra2, extra3 and extra4. The item list is held by reference from
 * the caller and is changed in place by addItems and clearItems.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.android.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ListBeanAdapter extends MultiChoiceBaseAdapter {
	/**
	 * Backing rows; may be null, which getCount reports as zero rows, but getItemAt and addItems
	 * need it non-null.
	 */
	protected List<RequestParams> items;
	protected AppDao dao;
	/**
	 * Used for inflating, for resources, and by StatusUpdateClickListener to start the status
	 * screen.
	 */
	protected Context context;

	@Override
	public Object getItem(int position) {
		return this.getItemAt(position);
	}

	public ListBeanAdapter(Bundle savedInstanceState, List<RequestParams> items, AppDao dao,
			Context context) {
		super(savedInstanceState);
		this.items = items;
		this.dao = dao;
		this.context = context;
	}

	/**
	 * Layout for type-3 rows; MixIconListBeanAdapter overrides it with its own mix-icon layout.
	 */
	protected int getItemLayout() {
		return R.layout.layout_list_bean_mix_icon_item_readonly;
	}

	@Override
	protected View getViewImpl(int position, View convertView, ViewGroup parent) {
		RequestParams bean = this.getItemAt(position);
		int type = this.getItemViewType(position);
		View layout = null;
		// Only a fresh view needs a layout chosen; a recycled convertView already has the layout
		// for this type because getItemViewType returns bean.type.
		if(convertView == null) {
			this.getContext();
			LayoutInflater inflater = LayoutInflater.from(this.context);
			int id;
			if(type == 0) {
				id = R.layout.layout_list_bean_heading_item;
			}
			else if(type == 2) {
				id = R.layout.layout_list_bean_name_value_item;
			}
			else if(type == 3) {
				id = this.getItemLayout();
			}
			else if(type == 1) {
				id = R.layout.layout_list_bean_setting_item;
			}
			else if(type == 5) {
				id = R.layout.layout_list_bean_profile_edit_item;
			}
			else if(type == -1) {
				id = R.layout.layout_list_bean_separator_item;
			}
			else if(type == 6) {
				id = R.layout.layout_list_bean_advanced_options_item;
			}
			else {
				id = R.layout.layout_list_bean_heading_item;
			}

			layout = inflater.inflate(id, parent, false);
		}
		else {
			layout = convertView;
		}

		ViewGroup root = (ViewGroup)layout;
		// Name/value rows are filled only when the name is not blank; otherwise a recycled row
		// keeps its old texts.
		if(bean.type == 2) {
			if(ValidationUtil.isNotBlank(bean.name)) {
				TextView tv = (TextView)root.findViewById(R.id.tvName);
				if(tv != null) {
					tv.setText(bean.name);
				}

				tv = (TextView)root.findViewById(R.id.tvValue);
				if(tv != null) {
					tv.setText(bean.value);
					// Mask 1 is Linkify.WEB_URLS, so for encrypted beans any web addresses in the
					// value become links.
					if(bean.encrypted) {
						tv.setAutoLinkMask(1);
					}
				}
			}
		}else if(bean.type == 0) {
			TextView tv2 = (TextView)root.findViewById(R.id.tvName);
			if(tv2 != null) {
				tv2.setText(bean.name);
			}
		}
		else if(bean.type == 3) {
			ImageView iv = (ImageView)root.findViewById(R.id.ivMain);
			if(iv != null) {
				// values starting with "_" refer to local images
				if(bean.value != null && bean.value.startsWith("_")) {
					this.dao.displayOptions.loadLocalImage(bean.value, iv);
				}
				else {
					this.dao.displayOptions.displayImage(iv, bean.value);
				}

				ImageView iv3 = (ImageView)root.findViewById(R.id.ivChangeMainImage);
				if(iv3 != null) {
					// The touch listeners post upload events only for type-3 beans with flag 99.
					iv3.setOnTouchListener(new MainImageTouchListener(this, bean));
				}
			}
			else {
				ToastLogUtil.logError("ListBeanAdapter", "ivMain is null");
			}

			iv = (ImageView)root.findViewById(R.id.ivMarker);
			if(iv != null) {
				// Unlike value, extra2 is read without a null check, so type-3 beans must carry a
				// non-null extra2 here.
				if(bean.extra2.startsWith("_")) {
					this.dao.displayOptions.loadLocalImage(bean.extra2, iv);
				}
				else {
					this.dao.displayOptions.displayMarkerIcon(iv, bean.extra2);
				}

				ImageView iv3 = (ImageView)root.findViewById(R.id.ivChangeMarkerImage);
				if(iv3 != null) {
					iv3.setOnTouchListener(new MarkerImageTouchListener(this, bean));
				}
			}
			else {
				ToastLogUtil.logError("ListBeanAdapter", "ivMarker is null");
			}

			// extra3 is the label and extra4 the status text. A blank extra4 hides both the value
			// and the change-status icon, and the icon is also hidden when the session's trackee
			// user is read-only.
			if(ValidationUtil.isNotBlank(bean.extra3)) {
				TextView name = (TextView)root.findViewById(R.id.tvName);
				if(name != null) {
					name.setText(bean.extra3);
					// 0 and 8 are View.VISIBLE and View.GONE.
					name.setVisibility(0);
				}

				TextView value = (TextView)root.findViewById(R.id.tvValue);
				ImageView iv3 = (ImageView)root.findViewById(R.id.ivChangeStatus);
				if(value != null) {
					if(ValidationUtil.isNotBlank(bean.extra4)) {
						this.bindValueText(value, bean);
						if(iv3 != null && !this.dao.session.isTrackeeUserReadOnly()) {
							iv3.setVisibility(0);
						}
						else if(iv3 != null) {
							iv3.setVisibility(8);
						}
					}
					else {
						value.setVisibility(8);
						if(iv3 != null) {
							iv3.setVisibility(8);
						}
					}
				}

				if(iv3 != null) {
					iv3.setOnClickListener(new StatusUpdateClickListener(this));
				}
			}
		}
		else if(bean.type == 1) {
			TextView name2 = (TextView)root.findViewById(R.id.tvName);
			ImageView absSize = (ImageView)root.findViewById(R.id.imgSetting);
			if(name2 != null) {
				// The row whose name equals the app name gets a size span from the text_size_24
				// dimension over the whole text (flag 18, SPAN_INCLUSIVE_INCLUSIVE) and bold from
				// index 2 (flag 33, SPAN_EXCLUSIVE_EXCLUSIVE). For an 8-character name, characters
				// 2 to 7 are bold.
				if(bean.name.equals(this.context.getResources().getString(R.string.app_name))) {
					name2.setTextColor(this.context.getResources().getColor(R.color.D));
					String appName = this.context.getResources().getString(R.string.app_name);
					Spannable spannable = new SpannableString(appName);
					spannable.setSpan(new AbsoluteSizeSpan(this.context.getResources()
							.getDimensionPixelSize(R.dimen.text_size_24)), 0, appName.length(), 18);
					spannable.setSpan(new StyleSpan(Typeface.BOLD), 2, appName.length(), 33);
					name2.setText(((CharSequence)spannable));
				}
				else {
					name2.setTextColor(this.context.getResources().getColor(R.color.E));
					name2.setText(bean.name);
				}
			}

			// the value holds the setting icon's drawable resource id
			if(!"".equals(bean.value)) {
				// absSize is not null-checked, so every setting layout must contain imgSetting. A
				// non-numeric value makes parseInt throw NumberFormatException.
				absSize.setVisibility(0);
				absSize.setImageResource(Integer.parseInt(bean.value));
			}
			else {
				absSize.setVisibility(8);
			}
		}
		else if(bean.type == 6) {
			TextView tv6 = (TextView)root.findViewById(R.id.tvName);
			if(tv6 != null) {
				// "Speed=Fast" splits into two parts and goes to ViewUtil.appendBoldText. "Speed="
				// drops its trailing empty part and is shown whole. "A=B=C" gives three parts, so
				// neither branch runs and a recycled row keeps its previous text.
				String[] textArray = bean.name.split("=");
				if(textArray.length == 1) {
					tv6.setText(bean.name);
				}
				else if(textArray.length == 2) {
					ViewUtil.appendBoldText(tv6, textArray[0], textArray[1]);
				}
			}
		}
		else if(bean.type == 5) {
			TextView tv7 = (TextView)root.findViewById(R.id.tvName);
			if(tv7 != null) {
				tv7.setText(bean.name);
				return root;
			}
		}

		return root;
	}

	/**
	 * Hook for the type-3 status text; MixIconListBeanAdapter overrides it to add an icon and
	 * color by status type.
	 */
	public void bindValueText(TextView value, RequestParams bean) {
		value.setText(bean.extra4);
		value.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		return false;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return false;
	}


	@Override
	public int getCount() {
		int value = (int) (this.items == null ? 0 : this.items.size());
		return value;
	}

	public final RequestParams getItemAt(int position) {
		RequestParams item = this.items.get(position);
		return item;
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift whenever rows are added or removed.
		return (long)position;
	}

	@Override
	public int getViewTypeCount() {
		// Android requires each non-negative view type to be below this count.
		return 17;
	}

	@Override
	public int getItemViewType(int position) {
		return this.getItemAt(position).type;
	}

	public final void setItems(List newItems) {
		this.items = newItems;
		this.notifyDataSetChanged();
	}

	/**
	 * A null data list adds nothing. Unlike setItems and clearItems, this does not call
	 * notifyDataSetChanged, so callers must do so themselves.
	 */
	public final void addItems(List data, boolean clearBeforeAdd) {
		if(data == null) {
			data = new ArrayList();
		}

		if(clearBeforeAdd) {
			this.items.clear();
		}

		this.items.addAll(data);
	}

	public final void clearItems() {
		if(this.items != null) {
			this.items.clear();
			this.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return false;
	}
}
