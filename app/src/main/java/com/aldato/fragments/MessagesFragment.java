/*
 * Lists message threads, opens a thread's detail on tap and a new-message screen from the floating
 * button. The injected presenter loads the list; it is asked to reload on every resume, on
 * pull-to-refresh and whenever a RefreshMessagesEvent arrives on the default EventBus, and answers
 * through onResponseSuccess or onResponseError. On success the presenter's list becomes the
 * adapter's data and the unread count is broadcast as an UnreadMessagesCountEvent. Bus
 * registration is checked before each register and unregister call because several lifecycle
 * callbacks do both.
 */
package com.aldato.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.adapters.MessagesRecyclerViewAdapter;
import com.aldato.events.RefreshMessagesEvent;
import com.aldato.events.UnreadMessagesCountEvent;
import com.aldato.models.response.messages.Message;
import com.aldato.presenters.MessageFragmentPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.Logger;
import com.aldato.utils.SimpleDividerItemDecoration;
import com.aldato.views.MessageFragmentView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class MessagesFragment extends BaseFragment implements MessageFragmentView, MessagesRecyclerViewAdapter.ItemClicklistener {

    @Inject
    MessageFragmentPresenter presenter;
    @Inject
    Analytics analytics;

    @Nullable
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @Nullable
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToRefreshLayout)
    SwipeRefreshLayout mRefresher;
    @BindView(R.id.fab)
    FloatingActionButton fabButton;

    @BindBool(R.bool.isTablet) boolean isTablet;

    private Unbinder unbinder;
    /**
     * Same instance that onResponseSuccess posts to through EventBus.getDefault().
     */
    private EventBus bus = EventBus.getDefault();
    private MessagesRecyclerViewAdapter mAdapter;
    /**
     * Replaced by the presenter's list on each success; onClick indexes it, so it has to match
     * what the adapter shows.
     */
    private List<Message> mMessageList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;

    /**
     * Set to false by the scroll listener once the last item is in view; nothing in this class
     * sets it back to true.
     */
    private boolean loading = true;
    /**
     * Scratch values rewritten on each downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    public static MessagesFragment newInstance() {
        MessagesFragment fragment = new MessagesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // onCreateView runs setupComponent again.
        setupComponent();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onAttach(this);
    }

    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_messages, container, false);

        unbinder = ButterKnife.bind(this, view);

        setupComponent();
        presenter.onAttach(this);

        // Kept in a field because the scroll listener asks it for item counts and positions.
        mLayoutManager = new LinearLayoutManager(container.getContext());

        mAdapter = new MessagesRecyclerViewAdapter(mMessageList, this);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);

        mRefresher.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }
                }
        );

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls, with positive dy, are checked. Example: 6 children
                // visible, first visible position 14, 20 items, so 6 + 14 = 20 ≥ 20 and loading
                // becomes false.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                        }
                    }
                }
            }
        });


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onAttach(this);

        // EventBus throws if the same subscriber registers twice, and both onStart and onResume
        // register, so each call is guarded.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart and onResume attach the presenter again.
        presenter.onDetach(this);

        if (this.bus.isRegistered(this)) {
            this.bus.unregister(this);
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        presenter.onDetach(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onStop has normally unregistered already, so the check keeps this from unregistering an
        // object that is not registered.
        if (this.bus.isRegistered(this)) {
            this.bus.unregister(this);
        }
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        if(!bus.isRegistered(this)) {
            bus.register(this);
        }
        Timber.e("onResume - active");
        presenter.onAttach(this);
        // Reloads on every resume, so coming back from a detail or new-message screen shows a
        // fresh list.
        presenter.getMessages();
    }

    @Override
    public void showLoading() {
        contentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponseSuccess() {
        mMessageList = presenter.getvMessages();
        // Lets other subscribers of the default bus update the unread count.
        EventBus.getDefault().post(new UnreadMessagesCountEvent(presenter.getUnreadCount()));
        Logger.d("MessagesFragment", String.format("onResponseSuccess change data set %s %s %s", mMessageList.toString(), mMessageList.size(), presenter.vMessages.size()));
        mAdapter.updateItems(mMessageList);
        mRefresher.setRefreshing(false);
    }

    @Override public void onResponseError(Throwable e) {
        Logger.d("MessagesFragment", String.format("onResponseError %s", e.getLocalizedMessage()));
        // Errors are only logged; stopping the spinner lets the user pull again.
        mRefresher.setRefreshing(false);
    }

    @OnClick(R.id.fab)
    public void onFabClicked() {



        NewMessageFragment newMessageFragment = new NewMessageFragment();
        newMessageFragment.setFragmentTitle(getString(R.string.title_activity_new_message));

        // Replaces the list in R.id.container and records it on the back stack, so Back returns to
        // the list.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_out, R.anim.fade_in)
                .replace(R.id.container, newMessageFragment, "NEW_MESSAGE")
                .addToBackStack("MESSAGES_BACKSTACK")
                .commit();
    }

    /**
     * Delivered by EventBus only while this fragment is registered, between onStart or onResume
     * and onStop.
     */
    @Subscribe
    public void onRefreshMessagesEvent(RefreshMessagesEvent event) {
        Timber.e("onRefreshMessagesEvent");
        presenter.getMessages();
    }

    public void refreshItems() {
        presenter.getMessages();
    }

    public void onItemsLoadComplete() {
        mRefresher.setRefreshing(false);
    }

    @Override
    public void onClick(int position) {

        // position comes from the adapter, whose data after updateItems is this same list.
        final Message message = mMessageList.get(position);

        // The stack id is turned into a String, and the user id is unboxed inside newInstance.
        MessageDetailFragment messageDetailFragment = MessageDetailFragment.newInstance(message.getUser().getId(), message.getMessage().getStackId().toString(), message.getUser().getUsername());

        messageDetailFragment.setFragmentTitle(message.getUser().getUsername());
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_out, R.anim.fade_in)
                .replace(R.id.container, messageDetailFragment, "MESSAGE_DETAIL")
                .addToBackStack("MESSAGES_BACKSTACK")
                .commit();
    }
}
