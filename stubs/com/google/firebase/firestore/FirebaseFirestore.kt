// Stand-in for Cloud Firestore, which Maven Central does not serve: an in-memory document store
// keyed by collection and document id, written from what EventsUtil calls. Every call answers at
// once with a completed Task; nothing leaves the device.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseFirestore private constructor() {

    private val collections = HashMap<String, HashMap<String, Map<String, Any?>>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun read(collectionPath: String, id: String): Map<String, Any?>? =
        synchronized(collections) { collections[collectionPath]?.get(id) }

    internal fun write(collectionPath: String, id: String, data: Map<String, Any?>?) {
        synchronized(collections) {
            val documents = collections.getOrPut(collectionPath) { HashMap() }
            if (data == null) documents.remove(id) else documents[id] = data.toMap()
        }
    }

    companion object {
        private val instances = HashMap<String, FirebaseFirestore>()

        /** One store per FirebaseApp; like Firestore, it needs the app to have been initialised. */
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseFirestore =
            synchronized(instances) { instances.getOrPut(app.name) { FirebaseFirestore() } }
    }
}

class CollectionReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String
) {
    fun document(documentPath: String) = DocumentReference(firestore, path, documentPath)

    /** Stores the data as a new document under a generated id. */
    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val document = document(UUID.randomUUID().toString())
        firestore.write(path, document.id, data)
        return Tasks.forResult(document)
    }
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    val id: String
) {
    fun get(): Task<DocumentSnapshot> =
        Tasks.forResult(DocumentSnapshot(id, firestore.read(collectionPath, id)))

    /** Creates the document or replaces all its fields. */
    fun set(data: Map<String, *>): Task<Void> {
        firestore.write(collectionPath, id, data)
        return Tasks.forResult(null)
    }

    /** Changes the given fields of an existing document; fails when there is none. */
    fun update(data: Map<String, Any>): Task<Void> {
        val current = firestore.read(collectionPath, id)
            ?: return Tasks.forException(IllegalStateException("No document $collectionPath/$id to update"))
        firestore.write(collectionPath, id, current + data)
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        firestore.write(collectionPath, id, null)
        return Tasks.forResult(null)
    }
}

class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any?>?) {
    fun exists() = data != null
}
