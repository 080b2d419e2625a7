// Stand-in (with FirebaseFirestore.kt beside it) for Firestore's Kotlin extension: the Firestore
// store of the default FirebaseApp.
package com.google.firebase.firestore.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance(FirebaseApp.getInstance())
