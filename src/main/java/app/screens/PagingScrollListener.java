/*
 * Drives endless scrolling for many list screens from one RecyclerView scroll listener. pageType
 * picks a branch, and each branch casts the stored owner to its type and reads the last fully
 * visible row. When five or fewer rows remain below it (six for two branches), and a flag on the
 * owner or its loader allows it, the branch asks for the next page with the current list size as
 * offset. Every branch then calls AppUtils.setupScrollToTop with the root view, an optional app
 * bar and a number of its own.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppUtils;
import app.collection.CollectionListFragment3;
import app.collection.CollectionListFragment2;
import app.collection.CategoryChildrenFragment;
import app.collection.CollectionDetailFragment;
import app.collection.CollectionListFragment;
import app.collection.CollectionListFragment;
import app.collection.UserCollectionsFragment;
import app.search.AlbumsFragment;
import app.search.SearchGridFragment;
import app.search.SearchListFragment;
import app.search.SearchGridFragment;
import app.search.SearchResultsFragment;
import app.search.TracksFragment;
import app.ui.content.ArtistListLoader;
import app.ui.content.UserCollectionLoader;
import app.ui2.SearchGroupLoader;
import net.welretro.android.webservice.ApiClient;

import java.util.HashMap;

/**
 * Holds no state besides its two final fields; dx and dy are ignored, so the check runs on every
 * scroll event, upward as well as downward.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
   // Selects which fragment type this listener pages for
   public final int pageType;
   /**
    * Must be an instance of the class that the branch for pageType casts to: a fragment, or for
    * some lists the activity or view that owns them.
    */
   public final Object fragment;

   public PagingScrollListener(Object fragment, int pageType) {
      super();
      this.pageType = pageType;
      this.fragment = fragment;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // Any pageType other than 0 to 28 falls through to the default branch, which expects a
      // SearchListFragment as owner.
      switch(this.pageType) {
         case 0:
            // GridLayoutManager extends LinearLayoutManager, so grid lists also pass the casts in
            // these branches.
            ArtistListFragment artistListFragment = (ArtistListFragment)this.fragment;
            // findLastCompletelyVisibleItemPosition returns -1 when no row is fully visible; with
            // an empty list that gives 0 - (-1) = 1, which requests offset 0.
            artistListFragment.lastVisiblePosition = ((LinearLayoutManager)artistListFragment.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            // Example: 40 items with last visible position 35 gives a gap of 5, so the page at
            // offset 40 is requested. The loading check stops later scroll events from
            // requesting the same offset again while that load runs.
            if (artistListFragment.items.size() - artistListFragment.lastVisiblePosition <= 5 && !artistListFragment.loader.loading) {
               ArtistListLoader artistLoader = artistListFragment.loader;
               int artistOffset = artistListFragment.items.size();
               // Later pages use flags false, true, the reverse of the first request in
               // ArtistListFragment.
               artistLoader.loadArtists(ApiClient.getApiService().getArtists(String.valueOf(artistOffset), artistListFragment.language), false, true);
            }

            // Runs on every scroll, whether or not a page was requested above.
            AppUtils.setupScrollToTop(artistListFragment.rootView, recyclerView, null, 21);
            return;
         case 1:
            // The offset comes from the fragment's own trackList, and the gate is pageLoader.isEnd
            // rather than a loading flag.
            ExclusiveTracksFragment exclusiveFragment = (ExclusiveTracksFragment)this.fragment;
            exclusiveFragment.lastVisiblePosition = ((LinearLayoutManager)exclusiveFragment.tracksRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (exclusiveFragment.trackList.size() - exclusiveFragment.lastVisiblePosition <= 5 && !exclusiveFragment.pageLoader.isEnd) {
               exclusiveFragment.loadTracks(exclusiveFragment.trackList.size(), false, true);
            }

            // Unlike case 0, this branch passes the fragment's app bar, with the number 8.
            AppUtils.setupScrollToTop(exclusiveFragment.rootView, recyclerView, exclusiveFragment.appBarLayout, 8);
            return;
         case 2:
            // The last position stays in a local here instead of being stored on the fragment, and
            // the count comes from listLoader.tracks.
            ExclusiveTracksFragment2 trackListFragment = (ExclusiveTracksFragment2)this.fragment;
            int trackListLastVisible = ((LinearLayoutManager)trackListFragment.tracksList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (trackListFragment.listLoader.tracks.size() - trackListLastVisible <= 5 && !trackListFragment.listLoader.hasMore) {
               trackListFragment.loadTracks(trackListFragment.listLoader.tracks.size(), false, true);
            }

            AppUtils.setupScrollToTop(trackListFragment.rootView, recyclerView, trackListFragment.appBar, 8);
            return;
         case 3:
            // Uses the layout manager of the RecyclerView that fired the event, not a list field
            // on the fragment.
            LinearLayoutManager pagedLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            ArtistAlbumsFragment pagedListFragment = (ArtistAlbumsFragment)this.fragment;
            int pagedLastVisible = pagedLayoutManager.findLastCompletelyVisibleItemPosition();
            if (pagedListFragment.albums.size() - pagedLastVisible <= 5 && !pagedListFragment.isLoading) {
               // Passes true, false to loadAlbums, the reverse of the flags most later-page
               // branches use.
               pagedListFragment.loadAlbums(pagedListFragment.albums.size(), true, false);
            }

            AppUtils.setupScrollToTop(pagedListFragment.rootView, recyclerView, null, 12);
            return;
         case 4:
            // Example: 20 items with last visible row 16 gives 20 - 16 = 4, which is at most 5, so
            // loadPage(20, false, true) runs unless loading is set.
            SocialListFragment feedListFragment = (SocialListFragment)this.fragment;
            int feedLastVisible = ((LinearLayoutManager)feedListFragment.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (feedListFragment.items.size() - feedLastVisible <= 5 && !feedListFragment.loading) {
               feedListFragment.loadPage(feedListFragment.items.size(), false, true);
            }

            AppUtils.setupScrollToTop(feedListFragment.rootView, recyclerView, null, 12);
            return;
         case 5:
            SearchFragment searchFragment = (SearchFragment)this.fragment;
            searchFragment.lastVisiblePosition = ((LinearLayoutManager)searchFragment.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (searchFragment.items.size() - searchFragment.lastVisiblePosition <= 5 && !searchFragment.isLoading) {
               // loadItems takes only the offset and one flag, which is true here.
               searchFragment.loadItems(searchFragment.items.size(), true);
            }

            AppUtils.setupScrollToTop(searchFragment.rootView, recyclerView, searchFragment.appBar, 12);
            return;
         case 6:
            // The owner here is an adapter; it gets the position through updateVisiblePosition,
            // and this branch makes no request itself.
            SongAdapter songAdapter = (SongAdapter)this.fragment;
            songAdapter.updateVisiblePosition(((LinearLayoutManager)songAdapter.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition());
            AppUtils.setupScrollToTop(songAdapter.rootView, recyclerView, songAdapter.appBar, 12);
            return;
         case 7:
            SearchFeedFragment searchFeedFragment = (SearchFeedFragment)this.fragment;
            int lastPosition = ((LinearLayoutManager)searchFeedFragment.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            // Same gap of five and loading gate as case 4, but with 15 as the scroll-to-top
            // number.
            if (searchFeedFragment.items.size() - lastPosition <= 5 && !searchFeedFragment.isLoading) {
               searchFeedFragment.loadItems(searchFeedFragment.items.size(), false, true);
            }

            AppUtils.setupScrollToTop(searchFeedFragment.rootView, recyclerView, null, 15);
            return;
         case 8:
            LikedTracksFragment likedFragment = (LikedTracksFragment)this.fragment;
            // page receives the last fully visible position, not a page number.
            likedFragment.page = ((LinearLayoutManager)likedFragment.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (likedFragment.tracks.size() - likedFragment.page <= 5 && !likedFragment.loader.isEnd) {
               int likedOffset = likedFragment.tracks.size();
               // The shared params map is cleared and refilled before each request, so it holds
               // only the offset of the latest later-page call.
               HashMap likedParams = likedFragment.requestParams;
               likedParams.clear();
               likedParams.put("offset", String.valueOf(likedOffset));
               likedFragment.requestName = "getUserLikedTracks";
               // The call passes the offset as a string with 0L and 0 as its other arguments, then
               // schedules it with false, true.
               likedFragment.loader.scheduleLoad(ApiClient.getApiService().getUserLikedTracks(String.valueOf(likedOffset), 0L, 0), false, true);
            }

            AppUtils.setupScrollToTop(likedFragment.rootView, recyclerView, null, 12);
            return;
         case 9:
            ArtistsFragment artistsFragment = (ArtistsFragment)this.fragment;
            artistsFragment.count = ((LinearLayoutManager)artistsFragment.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            // The recentlyArtistsType list is never paged here, only given scroll-to-top; type
            // must be non-null because equals is called on it.
            if (!artistsFragment.type.equals("recentlyArtistsType") && artistsFragment.artists.size() - artistsFragment.count <= 5 && !artistsFragment.followedLoader.loading) {
               ArtistListLoader followedLoader = artistsFragment.followedLoader;
               int artistCount = artistsFragment.artists.size();
               // getFollowedArtists takes only the offset string, with no language.
               followedLoader.loadArtists(ApiClient.getApiService().getFollowedArtists(String.valueOf(artistCount)), false, true);
            }

            AppUtils.setupScrollToTop(artistsFragment.rootView, recyclerView, artistsFragment.appBar, 21);
            return;
         case 10:
            NewestTracksFragment newestFragment = (NewestTracksFragment)this.fragment;
            // offset receives the last visible row; buildRequest takes no argument, so this branch
            // passes no offset into the request.
            newestFragment.offset = ((LinearLayoutManager)newestFragment.tracksRecycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (newestFragment.tracks.size() - newestFragment.offset <= 5 && !newestFragment.loader.isEnd) {
               newestFragment.loader.scheduleLoad(newestFragment.buildRequest(), false, true);
            }

            AppUtils.setupScrollToTop(newestFragment.rootView, recyclerView, null, 12);
            return;
         case 11:
            PlaylistFragment playlistFragment = (PlaylistFragment)this.fragment;
            // Playlist lists are not paged here; only scroll-to-top is updated.
            AppUtils.setupScrollToTop(playlistFragment.rootView, recyclerView, playlistFragment.appBar, 12);
            return;
         case 12:
            ArtistGroupFragment groupFragment = (ArtistGroupFragment)this.fragment;
            int groupLastVisible = ((LinearLayoutManager)groupFragment.artistsRecycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (groupFragment.artists.size() - groupLastVisible <= 5 && !groupFragment.artistLoader.loading) {
               ArtistListLoader groupArtistLoader = groupFragment.artistLoader;
               int groupOffset = groupFragment.artists.size();
               // The group id is sent as a string after the offset string.
               groupArtistLoader.loadArtists(ApiClient.getApiService().getArtistGroupArtists(String.valueOf(groupOffset), String.valueOf(groupFragment.groupId)), false, true);
            }

            AppUtils.setupScrollToTop(groupFragment.rootView, recyclerView, groupFragment.appBar, 21);
            return;
         case 13:
            UserCollectionsFragment2 userCollectionsFragment2 = (UserCollectionsFragment2)this.fragment;
            userCollectionsFragment2.pageOffset = ((LinearLayoutManager)userCollectionsFragment2.collectionsRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (userCollectionsFragment2.collections.size() - userCollectionsFragment2.pageOffset <= 5 && !userCollectionsFragment2.isEnd) {
               // isFirstLoad is cleared before each later-page request.
               userCollectionsFragment2.isFirstLoad = false;
               userCollectionsFragment2.loadCollections(userCollectionsFragment2.collections.size(), true);
            }

            AppUtils.setupScrollToTop(userCollectionsFragment2.rootView, recyclerView, null, 12);
            return;
         case 14:
            PopularTracksFragment popularFragment = (PopularTracksFragment)this.fragment;
            popularFragment.page = ((LinearLayoutManager)popularFragment.tracksList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (popularFragment.items.size() - popularFragment.page <= 5 && !popularFragment.loader.isEnd) {
               // As in case 10, the request comes from a no-argument builder and is scheduled with
               // false, true.
               popularFragment.loader.scheduleLoad(popularFragment.createRequest(), false, true);
            }

            AppUtils.setupScrollToTop(popularFragment.rootView, recyclerView, null, 12);
            return;
         case 15:
            int notifyLastVisible = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            SocialProfileFragment socialFragment = (SocialProfileFragment)this.fragment;
            // The isEnd check is nested inside the gap check, which gives the same result as
            // testing both together.
            if (socialFragment.items.size() - notifyLastVisible <= 5) {
               UserCollectionLoader socialLoader = socialFragment.loader;
               if (!socialLoader.isEnd) {
                  socialLoader.loadPage(socialFragment.items.size(), false, true);
               }
            }

            AppUtils.setupScrollToTop(socialFragment.rootView, recyclerView, null, 12);
            return;
         case 16:
            int publishedLastVisible = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            PublishedTracksFragment publishedFragment = (PublishedTracksFragment)this.fragment;
            if (publishedFragment.tracks.size() - publishedLastVisible <= 5 && !publishedFragment.endReached) {
               publishedFragment.loadTracks(publishedFragment.tracks.size(), true);
            }

            // The scroll-to-top number here is 7, and the fragment's app bar is passed.
            AppUtils.setupScrollToTop(publishedFragment.rootView, recyclerView, publishedFragment.appBar, 7);
            return;
         case 17:
            app.collection.GeneralCollectionsFragment collectionListFragment = (app.collection.GeneralCollectionsFragment)this.fragment;
            collectionListFragment.currentPage = ((LinearLayoutManager)collectionListFragment.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            // The only branch that checks both a loading flag and an end flag before it loads.
            if (collectionListFragment.generalCollections.size() - collectionListFragment.currentPage <= 5 && !collectionListFragment.loading && !collectionListFragment.endReached) {
               collectionListFragment.loadCollections(collectionListFragment.generalCollections.size(), true);
            }

            AppUtils.setupScrollToTop(collectionListFragment.rootView, recyclerView, collectionListFragment.appBar, 12);
            return;
         case 18:
            CollectionDetailFragment detailFragment = (CollectionDetailFragment)this.fragment;
            detailFragment.pageIndex = ((LinearLayoutManager)detailFragment.tracksList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (detailFragment.tracks.size() - detailFragment.pageIndex <= 5 && !detailFragment.trackLoader.isEnd) {
               // The offset goes into buildTracksRequest, and the loader schedules the built
               // request with false, true.
               detailFragment.trackLoader.scheduleLoad(detailFragment.buildTracksRequest(detailFragment.tracks.size()), false, true);
            }

            AppUtils.setupScrollToTop(detailFragment.rootView, recyclerView, detailFragment.appBar, 12);
            return;
         case 19:
            LinearLayoutManager categoryLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            CategoryChildrenFragment categoryFragment = (CategoryChildrenFragment)this.fragment;
            categoryFragment.pageOffset = categoryLayoutManager.findLastCompletelyVisibleItemPosition();
            // Threshold 6: with 30 children and last visible row 24, 30 - 24 = 6, so
            // loadChildren(30, true) runs; emptyState is cleared first.
            if (categoryFragment.children.size() - categoryFragment.pageOffset <= 6 && !categoryFragment.isLastPage) {
               categoryFragment.emptyState = false;
               categoryFragment.loadChildren(categoryFragment.children.size(), true);
            }

            AppUtils.setupScrollToTop(categoryFragment.rootView, recyclerView, null, 12);
            return;
         case 20:
            LinearLayoutManager myCollectionsLayout = (LinearLayoutManager)recyclerView.getLayoutManager();
            CollectionListFragment myCollectionsFragment = (CollectionListFragment)this.fragment;
            myCollectionsFragment.lastVisiblePosition = myCollectionsLayout.findLastCompletelyVisibleItemPosition();
            // Also threshold 6; loadCollections gets the size followed by true, false.
            if (myCollectionsFragment.collections.size() - myCollectionsFragment.lastVisiblePosition <= 6 && !myCollectionsFragment.isLastPage) {
               myCollectionsFragment.loadCollections(myCollectionsFragment.collections.size(), true, false);
            }

            AppUtils.setupScrollToTop(myCollectionsFragment.rootView, recyclerView, null, 12);
            return;
         case 21:
            // No paging for this list; only scroll-to-top is updated.
            AppUtils.setupScrollToTop(((CollectionListFragment2)this.fragment).rootView, recyclerView, null, 12);
            return;
         case 22:
            CollectionListFragment3 artistPagerFragment = (CollectionListFragment3)this.fragment;
            artistPagerFragment.pageOffset = ((LinearLayoutManager)artistPagerFragment.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (artistPagerFragment.collections.size() - artistPagerFragment.pageOffset <= 5 && !artistPagerFragment.isLastPage) {
               // showingEmpty is cleared before loading, as emptyState is in case 19.
               artistPagerFragment.showingEmpty = false;
               artistPagerFragment.loadCollections(artistPagerFragment.collections.size(), true);
            }

            AppUtils.setupScrollToTop(artistPagerFragment.rootView, recyclerView, artistPagerFragment.appBar, 12);
            return;
         case 23:
            UserCollectionsFragment userCollectionsFragment = (UserCollectionsFragment)this.fragment;
            int userCollectionsLastVisible = ((LinearLayoutManager)userCollectionsFragment.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            // Same nested checks as case 15, using the presenter field as the loader.
            if (userCollectionsFragment.collections.size() - userCollectionsLastVisible <= 5) {
               UserCollectionLoader collectionLoader = userCollectionsFragment.presenter;
               if (!collectionLoader.isEnd) {
                  collectionLoader.loadPage(userCollectionsFragment.collections.size(), false, true);
               }
            }

            AppUtils.setupScrollToTop(userCollectionsFragment.rootView, recyclerView, null, 12);
            return;
         case 24:
            // Cases 24 to 28 and the default share one pattern: store the last visible row, then
            // call search with the list size, the fragment's query and true while the loader's
            // isEnd is false.
            LinearLayoutManager resultsLayout = (LinearLayoutManager)recyclerView.getLayoutManager();
            AlbumsFragment searchResultsFragment = (AlbumsFragment)this.fragment;
            searchResultsFragment.lastVisiblePosition = resultsLayout.findLastCompletelyVisibleItemPosition();
            if (searchResultsFragment.items.size() - searchResultsFragment.lastVisiblePosition <= 5 && !searchResultsFragment.loader.isEnd) {
               SearchGroupLoader resultsLoader = searchResultsFragment.loader;
               String resultsQuery = searchResultsFragment.query;
               // The query is read from the fragment on every call, so a changed query is used
               // from the next page onward.
               resultsLoader.search(searchResultsFragment.items.size(), resultsQuery, true);
            }

            AppUtils.setupScrollToTop(searchResultsFragment.rootView, recyclerView, null, 12);
            return;
         case 25:
            LinearLayoutManager albumsLayout = (LinearLayoutManager)recyclerView.getLayoutManager();
            TracksFragment albumsFragment = (TracksFragment)this.fragment;
            albumsFragment.lastVisiblePosition = albumsLayout.findLastCompletelyVisibleItemPosition();
            if (albumsFragment.items.size() - albumsFragment.lastVisiblePosition <= 5 && !albumsFragment.loader.isEnd) {
               SearchGroupLoader albumLoader = albumsFragment.loader;
               String albumQuery = albumsFragment.query;
               albumLoader.search(albumsFragment.items.size(), albumQuery, true);
            }

            AppUtils.setupScrollToTop(albumsFragment.rootView, recyclerView, null, 12);
            return;
         case 26:
            LinearLayoutManager searchListLayout = (LinearLayoutManager)recyclerView.getLayoutManager();
            app.search.ArtistsFragment searchListFragment = (app.search.ArtistsFragment)this.fragment;
            searchListFragment.lastVisiblePosition = searchListLayout.findLastCompletelyVisibleItemPosition();
            if (searchListFragment.items.size() - searchListFragment.lastVisiblePosition <= 5 && !searchListFragment.loader.isEnd) {
               SearchGroupLoader searchListLoader = searchListFragment.loader;
               String searchListQuery = searchListFragment.query;
               searchListLoader.search(searchListFragment.items.size(), searchListQuery, true);
            }

            // 21 here, the same number as the artist branches 0, 9 and 12.
            AppUtils.setupScrollToTop(searchListFragment.rootView, recyclerView, null, 21);
            return;
         case 27:
            LinearLayoutManager tracksLayout = (LinearLayoutManager)recyclerView.getLayoutManager();
            SearchResultsFragment tracksFragment = (SearchResultsFragment)this.fragment;
            tracksFragment.lastVisiblePosition = tracksLayout.findLastCompletelyVisibleItemPosition();
            if (tracksFragment.items.size() - tracksFragment.lastVisiblePosition <= 5 && !tracksFragment.loader.isEnd) {
               SearchGroupLoader trackLoader = tracksFragment.loader;
               String trackQuery = tracksFragment.query;
               trackLoader.search(tracksFragment.items.size(), trackQuery, true);
            }

            AppUtils.setupScrollToTop(tracksFragment.rootView, recyclerView, null, 12);
            return;
         case 28:
            LinearLayoutManager mixLayout = (LinearLayoutManager)recyclerView.getLayoutManager();
            SearchGridFragment searchMixFragment = (SearchGridFragment)this.fragment;
            searchMixFragment.lastVisiblePosition = mixLayout.findLastCompletelyVisibleItemPosition();
            if (searchMixFragment.items.size() - searchMixFragment.lastVisiblePosition <= 5 && !searchMixFragment.loader.isEnd) {
               SearchGroupLoader mixLoader = searchMixFragment.loader;
               String mixQuery = searchMixFragment.query;
               mixLoader.search(searchMixFragment.items.size(), mixQuery, true);
            }

            AppUtils.setupScrollToTop(searchMixFragment.rootView, recyclerView, null, 12);
            return;
         default:
            LinearLayoutManager gridLayout = (LinearLayoutManager)recyclerView.getLayoutManager();
            SearchListFragment searchGridFragment = (SearchListFragment)this.fragment;
            searchGridFragment.lastVisiblePosition = gridLayout.findLastCompletelyVisibleItemPosition();
            if (searchGridFragment.items.size() - searchGridFragment.lastVisiblePosition <= 5 && !searchGridFragment.loader.isEnd) {
               SearchGroupLoader gridLoader = searchGridFragment.loader;
               String gridQuery = searchGridFragment.query;
               gridLoader.search(searchGridFragment.items.size(), gridQuery, true);
            }

            // The default branch passes 15, as case 7 does.
            AppUtils.setupScrollToTop(searchGridFragment.rootView, recyclerView, null, 15);
      }

   }
}
