/*
 * Shows a paged list of artists. onCreateView inflates the layout, and onViewCreated wires a
 * CardAdapter grid, a MultiViewAdapter and an ArtistListLoader, then requests the first page at
 * offset 0 for the language argument. The fragment's items field becomes the loader's own artists
 * list, so the adapter and the paging check read the same list the loader holds. A
 * PagingScrollListener of type 0 requests further pages as the user scrolls.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CardAdapter;
import app.callbacks2.CallbackDispatcher;
import app.ui.content.ArtistListLoader;
import app.ui.lists.MultiViewAdapter;
import app.ui2.FragmentNav;
import net.welretro.android.webservice.ApiClient;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public class ArtistListFragment extends Fragment {
   public View rootView;
   public FragmentActivity activity;
   public FragmentManager childFragmentManager;
   public MultiViewAdapter adapter;
   public RecyclerView recyclerView;
   public ShimmerFrameLayout shimmerLayout;
   public String language;
   public ArtistListLoader loader;
   /**
    * Replaced in onViewCreated by the loader's artists list; PagingScrollListener uses its size as
    * the offset of the next page.
    */
   public ArrayList items = new ArrayList();
   /**
    * Last fully visible row, written by PagingScrollListener on every scroll event; stays 0 until
    * the first scroll.
    */
   public int lastVisiblePosition = 0;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated with attachToRoot false because the fragment framework attaches the returned view
      // itself.
      this.rootView = inflater.inflate(2131558656, container, false);
      return this.rootView;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.activity = this.getActivity();
      // The child fragment manager of the host fragment that FragmentNav returns, not of this
      // fragment.
      this.childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
      this.recyclerView = (RecyclerView)this.rootView.findViewById(2131362991);
      this.shimmerLayout = (ShimmerFrameLayout)this.rootView.findViewById(2131363125);
      FrameLayout frame = (FrameLayout)this.rootView.findViewById(2131362215);
      FrameLayout otherFrame = (FrameLayout)this.rootView.findViewById(2131362163);
      TextView textView = (TextView)this.rootView.findViewById(2131363641);
      ImageView imageView = (ImageView)this.rootView.findViewById(2131362415);
      // Looked up on the view passed in rather than on rootView; onViewCreated receives the view
      // that onCreateView returned, so both search the same layout.
      RecyclerView cardList = (RecyclerView)view.findViewById(2131363049);
      CardAdapter cardAdapter = new CardAdapter();
      cardAdapter.count = 15;
      cardAdapter.mode = 1;
      cardList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
      cardList.setAdapter(cardAdapter);
      Bundle arguments = this.getArguments();
      // Without arguments, language stays null and null is sent as the language on this request
      // and on every later page request.
      if (arguments != null) {
         this.language = arguments.getString("language");
         arguments.getString("allArtistsType");
      }

      this.items.clear();
      ArtistListLoader artistLoader = new ArtistListLoader();
      View root = this.rootView;
      FragmentActivity host = this.activity;
      ShimmerFrameLayout shimmer = this.shimmerLayout;
      artistLoader.host = host;
      artistLoader.shimmerLayout = shimmer;
      artistLoader.contentLayout = null;
      artistLoader.rootView = root;
      this.loader = artistLoader;
      // Cleared before it is shared, so a recreated view starts with an empty list; the adapter
      // below is built on this same list object.
      artistLoader.artists.clear();
      this.items = artistLoader.artists;
      this.adapter = new MultiViewAdapter(this.items, this.activity, 1, new CallbackDispatcher(this, 1));
      androidx.datastore.preferences.protobuf.J_2.x(this.recyclerView, 2);
      this.recyclerView.setAdapter(this.adapter);
      // The loader gets the adapter only after the adapter is attached to the RecyclerView and
      // before the first request is sent.
      artistLoader.adapter = this.adapter;
      // Type 0 selects the artist branch of PagingScrollListener, which casts its owner back to
      // this class.
      this.recyclerView.addOnScrollListener(new PagingScrollListener(this, 0));
      // First page uses flags true, false; later pages sent from PagingScrollListener use false,
      // true.
      artistLoader.loadArtists(ApiClient.getApiService().getArtists(String.valueOf(0), this.language), true, false);
   }
}
