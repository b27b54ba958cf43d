/*
 * Holds the app-wide singletons: the running Application object, a coroutine scope and the
 * bookmark database and repository. The database and repository are built lazily on first use.
 * Asking for the repository first builds the database, because the repository is made from the
 * database's DAO. The static instance is set only in onCreate, so the companion's getAppContext
 * works only after the system has created the application.
 */
package com.evvatec.holyquran;

import android.app.Application;
import android.content.Context;

import com.evvatec.holyquran.repository.database.bookmarks.BookmarkDatabase;

import unnamed.BookmarkRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class MainApplication extends Application {
    // Companion object
    public static final Companion Companion = new Companion(null);
    /**
     * Null until onCreate runs; the companion reads it through getInstance.
     */
    public static MainApplication instance;
    /**
     * A SupervisorJob lets one failing child coroutine fail without cancelling the others. The
     * database builder receives this scope.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    public final Lazy databaseLazy;
    public final Lazy repositoryLazy;

    public MainApplication() {
        final class DatabaseProvider extends Lambda implements Function0 {
            public DatabaseProvider() {
                super(0);
            }

            @Override
            public final BookmarkDatabase invoke() {
                MainApplication application = MainApplication.this;
                return BookmarkDatabase.Companion.getDatabase(application, application.scope);
            }
        }
        // LazyKt.lazy without a mode is synchronized, so concurrent first calls to
        // getBookmarkDatabase still build the database only once.
        databaseLazy = LazyKt.lazy(new DatabaseProvider());
        final class RepositoryProvider extends Lambda implements Function0 {
            public RepositoryProvider() {
                super(0);
            }

            @Override
            public final BookmarkRepository invoke() {
                // getBookmarkDatabase forces the database lazy first, so the repository always
                // wraps the DAO of the single database instance.
                return new BookmarkRepository(MainApplication.this.getBookmarkDatabase().getBookmarkDao());
            }
        }
        repositoryLazy = LazyKt.lazy(new RepositoryProvider());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the application context of the stored instance, so callers never hold a narrower
         * context.
         */
        public final Context getAppContext() {
            Context context = MainApplication.getInstance();
            if (context == null) {
                // Throws UninitializedPropertyAccessException when called before onCreate has
                // stored the instance; the assignment below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("appInstance");
                context = null;
            }
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "appInstance.applicationContext");
            return applicationContext;
        }
    }

    public final BookmarkDatabase getBookmarkDatabase() {
        return (BookmarkDatabase) this.databaseLazy.getValue();
    }

    public final BookmarkRepository getBookmarkRepository() {
        return (BookmarkRepository) this.repositoryLazy.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishing the instance here, after super.onCreate, is what makes getAppContext usable
        // from then on.
        instance = this;
    }

    public static final MainApplication getInstance() {
        return instance;
    }
}
