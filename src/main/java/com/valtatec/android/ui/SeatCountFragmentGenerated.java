/*
 * Wires the seat-count fragment to its layout at runtime. It inflates the layout, binds the two
 * count fields and eleven buttons, keeps the three instance fields in the saved-state bundle, and
 * reruns the parent's load once views are bound. Button taps feed signed steps into
 * adjustOccupied, while typing into either field rewrites the matching count and saves it in the
 * background. Dialog and event methods are moved onto the UI thread through UiThreadExecutor.
 * Listener registration and both save methods run on BackgroundExecutor, and each one delegates to
 * the parent implementation.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.event.Event.OwnerDataLoadedEvent;
import com.valtatec.android.event.Event.PermissionsNotGranted;
import com.valtatec.android.event.Event.VehicleUpdated;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;
import com.valtatec.android.util.ValidationUtil;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SeatCountFragmentGenerated extends SeatCountFragment implements HasViews, OnViewChangedListener {

    /**
     * Set by onCreateView and cleared by onDestroyView. While it is null, internalFindViewById
     * returns null for every id.
     */
    private View rootView;

    /**
     * A notifier private to this fragment. It is installed during onCreate so that
     * notifyViewChanged from onViewCreated reaches onViewChanged here.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The swap lasts only for onCreate, and the previous notifier is put back at the end.
        // Listeners registered while super.onCreate runs therefore also go to this fragment's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE));
        // Both fields are set before super.onCreate runs, so parent code in onCreate already has
        // them.
        sessionDao = AsyncDao.getInstance(getActivity());
        // On recreation the saved counts and warning flag replace the field defaults, using the
        // same keys that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            occupied = savedInstanceState.getInt("occupied");
            total = savedInstanceState.getInt("total");
            alreadyDisplayed = savedInstanceState.getBoolean("alreadyDisplayed");
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView give null, which onViewChanged treats
        // as a view that is not there.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent is used first. Otherwise the seat-count layout is inflated
        // without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_seat_count_fragment, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // The view references are dropped after teardown, so the null checks in the update helpers
        // skip writes until views are bound again.
        super.onDestroyView();
        rootView = null;
        occupiedView = null;
        totalView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds views and listeners and then loads the counts.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Any lookup can return null when the layout lacks that id. Each listener below is
        // attached only when its view was found.
        occupiedView = ((EditText) hasViews.internalFindViewById(R.id.etOccupied));
        totalView = ((EditText) hasViews.internalFindViewById(R.id.etTotal));
        View view_btnMinus1 = hasViews.internalFindViewById(R.id.btnMinus1);
        View view_btnMinus2 = hasViews.internalFindViewById(R.id.btnMinus2);
        View view_btnMinus3 = hasViews.internalFindViewById(R.id.btnMinus3);
        View view_btnMinus4 = hasViews.internalFindViewById(R.id.btnMinus4);
        View view_btnMinus5 = hasViews.internalFindViewById(R.id.btnMinus5);
        View view_btnPlus1 = hasViews.internalFindViewById(R.id.btnPlus1);
        View view_btnPlus2 = hasViews.internalFindViewById(R.id.btnPlus2);
        View view_btnPlus3 = hasViews.internalFindViewById(R.id.btnPlus3);
        View view_btnPlus4 = hasViews.internalFindViewById(R.id.btnPlus4);
        View view_btnPlus5 = hasViews.internalFindViewById(R.id.btnPlus5);
        View view_btnReset = hasViews.internalFindViewById(R.id.btnReset);
        // The minus buttons pass -1 to -5, and adjustOccupied clamps the result at zero.
        if (view_btnMinus1!= null) {
            view_btnMinus1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SeatCountFragmentGenerated.this.adjustOccupied(((-1)));
                }
            });
        }
        if (view_btnMinus2!= null) {
            view_btnMinus2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SeatCountFragmentGenerated.this.adjustOccupied(((-2)));
                }
            });
        }
        if (view_btnMinus3!= null) {
            view_btnMinus3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SeatCountFragmentGenerated.this.adjustOccupied(((-3)));
                }
            });
        }
        if (view_btnMinus4!= null) {
            view_btnMinus4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SeatCountFragmentGenerated.this.adjustOccupied(((-4)));
                }
            });
        }
        if (view_btnMinus5!= null) {
            view_btnMinus5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SeatCountFragmentGenerated.this.adjustOccupied(((-5)));
                }
            });
        }
        // The plus buttons pass 1 to 5, and adjustOccupied warns once when occupancy exceeds the
        // total.
        if (view_btnPlus1!= null) {
            view_btnPlus1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SeatCountFragmentGenerated.this.adjustOccupied((1));
                }
            });
        }
        if (view_btnPlus2!= null) {
            view_btnPlus2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SeatCountFragmentGenerated.this.adjustOccupied((2));
                }
            });
        }
        if (view_btnPlus3!= null) {
            view_btnPlus3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SeatCountFragmentGenerated.this.adjustOccupied((3));
                }
            });
        }
        if (view_btnPlus4!= null) {
            view_btnPlus4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SeatCountFragmentGenerated.this.adjustOccupied((4));
                }
            });
        }
        if (view_btnPlus5!= null) {
            view_btnPlus5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SeatCountFragmentGenerated.this.adjustOccupied((5));
                }
            });
        }
        if (view_btnReset!= null) {
            view_btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final SeatCountFragmentGenerated fragment = SeatCountFragmentGenerated.this;
                    // Reset shows a confirmation dialog and changes nothing until the dialog's
                    // button callback runs.
                    DialogHelper.showPersistentDialog(fragment.getActivity(), R.string.reset_occupied, R.string.reset_occupied_to_0, false, new DialogClickListener() {
                        @Override
                        public void onButtonClick(SweetAlertDialog2 sweetAlertDialog, View view) {
                            if (sweetAlertDialog != null) {
                                sweetAlertDialog.dismiss();
                            }
                            // Passing the negated count brings occupied to exactly zero. For
                            // example, occupied 7 gives adjustOccupied(-7), which also passes -7
                            // to addPeopleOut and takes a stop snapshot.
                            fragment.adjustOccupied((-fragment.occupied));
                        }
                    });
                }
            });
        }
        // The same etTotal view as totalView, looked up again as a TextView to attach the watcher.
        final TextView view_totalView = ((TextView) hasViews.internalFindViewById(R.id.etTotal));
        if (view_totalView!= null) {
            view_totalView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Blank text sets total to 0. Any other text is parsed with Integer.valueOf,
                    // which throws NumberFormatException on text that is not an int.
                    if (view_totalView!= null && ValidationUtil.isBlank(view_totalView.getText().toString())) {
                        total = 0;
                    } else {
                        total = Integer.valueOf(view_totalView.getText().toString());
                    }
                    // Every edit queues a background save, including the setText calls made by
                    // updateTotalView.
                    SeatCountFragmentGenerated.this.saveTotal();
                }
            });
        }
        final TextView view_occupiedView = ((TextView) hasViews.internalFindViewById(R.id.etOccupied));
        if (view_occupiedView!= null) {
            view_occupiedView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Typed values skip adjustOccupied, so there is no clamping, no stop snapshot
                    // and no capacity warning. The setText in updateOccupiedView also lands here
                    // and queues another save.
                    if (view_occupiedView!= null && ValidationUtil.isBlank(view_occupiedView.getText().toString())) {
                        occupied = 0;
                    } else {
                        occupied = Integer.valueOf(view_occupiedView.getText().toString());
                    }
                    SeatCountFragmentGenerated.this.saveOccupied();
                }
            });
        }
        // Counts load only after views and watchers are bound. The loaded values show in the
        // fields and, through the watchers, are saved back.
        loadSeatCounts();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // These keys mirror the ones read in onCreate.
        super.onSaveInstanceState(outState);
        outState.putInt("occupied", occupied);
        outState.putInt("total", total);
        outState.putBoolean("alreadyDisplayed", alreadyDisplayed);
    }

    @Override
    public final void showErrorDialog(final int errorCode) {
        // Dialog calls may come from any thread. Each one is posted to the UI thread with an empty
        // id and no delay, and there it runs the parent's version.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeatCountFragmentGenerated.super.showErrorDialog(errorCode);
            }
        }, 0L);
    }

    @Override
    public final void showErrorDialogWithTitle(final int errorTitle, final int errorMessage) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeatCountFragmentGenerated.super.showErrorDialogWithTitle(errorTitle, errorMessage);
            }
        }, 0L);
    }

    @Override
    public final void showErrorDialogWithText(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeatCountFragmentGenerated.super.showErrorDialogWithText(message);
            }
        }, 0L);
    }

    @Override
    protected final void dismissErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeatCountFragmentGenerated.super.dismissErrorDialog();
            }
        }, 0L);
    }

    @Override
    protected final void showProgressDialog(final int dialogTitle, final int dialogMessage) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeatCountFragmentGenerated.super.showProgressDialog(dialogTitle, dialogMessage);
            }
        }, 0L);
    }

    @Override
    protected final void hideProgressDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeatCountFragmentGenerated.super.hideProgressDialog();
            }
        }, 0L);
    }

    /**
     * Event handlers are posted to the UI thread in the same way, so the parent's handler runs
     * there whichever thread delivered the event.
     */
    @Override
    public final void onEvent(final MessageEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeatCountFragmentGenerated.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeatCountFragmentGenerated.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeatCountFragmentGenerated.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(final PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeatCountFragmentGenerated.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeatCountFragmentGenerated.super.onEvent(event);
            }
        }, 0L);
    }

    /**
     * The hop means loadSeatCounts in the parent runs on the UI thread, where it writes the bound
     * fields.
     */
    @Override
    public final void onEvent(final OwnerDataLoadedEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeatCountFragmentGenerated.super.onEvent(event);
            }
        }, 0L);
    }

    /**
     * The parent's vehicle reset logic writes the text fields, so it runs here only after being
     * posted to the UI thread.
     */
    @Override
    public final void onEvent(final VehicleUpdated event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeatCountFragmentGenerated.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public final void registerListeners() {
        // Registration runs as an untagged background task, and this method returns before it
        // finishes. A failure goes to the default uncaught-exception handler, not to the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SeatCountFragmentGenerated.super.registerListeners();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void unregisterListeners() {
        // Unregistration is queued the same way, so it finishes at some later point after this
        // method returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SeatCountFragmentGenerated.super.unregisterListeners();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void saveOccupied() {
        // The preference write runs off the UI thread. It stores the value occupied holds when the
        // task executes, not when it was queued.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SeatCountFragmentGenerated.super.saveOccupied();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void saveTotal() {
        // The same applies to total: it is read when the task executes, so a later edit made
        // before that point is what gets stored.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SeatCountFragmentGenerated.super.saveTotal();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
