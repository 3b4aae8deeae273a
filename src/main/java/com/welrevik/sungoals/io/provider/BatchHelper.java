/*
 * Builds and runs a batch of deletes aimed at the my-team video, fixscore and article URIs. The
 * batch is applied through the content provider whose authority matches BaseContract's URI.
 */
package com.welrevik.sungoals.io.provider;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.welrevik.sungoals.io.database.MyTeamArticleContract;
import com.welrevik.sungoals.io.database.MyTeamFixscoreContract;
import com.welrevik.sungoals.io.database.MyTeamVideoContract;

import java.util.ArrayList;

public class BatchHelper {

    public static ArrayList<ContentProviderOperation> createDeleteOperations() {

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        // None of the operations sets a selection, so each delete is sent for its whole URI.
        operations.add(ContentProviderOperation
                .newDelete(MyTeamVideoContract.MY_TEAM_VIDEO_URI)
                .build());
        operations.add(ContentProviderOperation
                .newDelete(MyTeamFixscoreContract.MY_TEAM_FIXSCORES_URI)
                .build());
        operations.add(ContentProviderOperation
                .newDelete(MyTeamArticleContract.MY_TEAM_ARTICLE_URI)
                .build());

        return operations;
    }

    public static void applyOperations(ContentResolver resolver, ArrayList<ContentProviderOperation> operations)
            throws RemoteException, OperationApplicationException {
        // The authority string must match the one in BaseContract.contentUri for the batch to
        // reach that provider. Failures surface as the declared checked exceptions.
        resolver.applyBatch("com.welrevik.sungoals", operations);
    }
}
