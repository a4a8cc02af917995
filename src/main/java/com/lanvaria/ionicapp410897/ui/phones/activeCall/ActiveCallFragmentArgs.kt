/*
 * Carries the five arguments of the active call screen and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. The writers and the readers use the same key names, so
 * a value put under "contact" by toBundle is found under "contact" by fromBundle. Missing keys
 * fall back to the constructor defaults: -1 for notificationId and null for the other four. Each
 * object field is stored as Parcelable or as Serializable, depending on which interface its class
 * implements, and that is checked at run time.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.twilio.voice.CallInvite
import java.io.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments, and -1 is also what
 * both readers return when the notificationId key is absent.
 */
data class ActiveCallFragmentArgs(
    val notificationId: Int = -1,
    val callInvite: CallInvite? = null,
    val contact: GeneralContactEntity? = null,
    val location: LocationModel? = null,
    val phoneNumber: String? = null
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call. Null object fields are still written, so their key
     * exists and fromBundle reads it back as null through its present-key branch.
     */
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putInt("notificationId", this.notificationId)
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable. If the class implements neither, no key is written and fromBundle later
        // yields null for that field.
        if (Parcelable::class.java.isAssignableFrom(CallInvite::class.java)) {
            // The cast cannot fail: this branch runs only when CallInvite is a Parcelable subtype,
            // and null casts to the nullable type.
            __outBundle.putParcelable("callInvite", this.callInvite as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CallInvite::class.java)) {
            __outBundle.putSerializable("callInvite", this.callInvite as Serializable?)
        }
        // The contact and location fields follow the same Parcelable-before-Serializable rule as
        // callInvite.
        if (Parcelable::class.java.isAssignableFrom(GeneralContactEntity::class.java)) {
            __outBundle.putParcelable("contact", this.contact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GeneralContactEntity::class.java)) {
            __outBundle.putSerializable("contact", this.contact as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
            __outBundle.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
            __outBundle.putSerializable("location", this.location as Serializable?)
        }
        // putString accepts null, so a null phone number still leaves the key present.
        __outBundle.putString("phoneNumber", this.phoneNumber)
        return __outBundle
    }

    /**
     * Mirrors toBundle with the same keys and type tests, so fromSavedStateHandle can read the
     * result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("notificationId", this.notificationId)
        if (Parcelable::class.java.isAssignableFrom(CallInvite::class.java)) {
            __outSavedStateHandle.set("callInvite", this.callInvite as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CallInvite::class.java)) {
            __outSavedStateHandle.set("callInvite", this.callInvite as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(GeneralContactEntity::class.java)) {
            __outSavedStateHandle.set("contact", this.contact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GeneralContactEntity::class.java)) {
            __outSavedStateHandle.set("contact", this.contact as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
            __outSavedStateHandle.set("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
            __outSavedStateHandle.set("location", this.location as Serializable?)
        }
        __outSavedStateHandle.set("phoneNumber", this.phoneNumber)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): ActiveCallFragmentArgs {
            // Using this class's loader lets the Bundle unmarshal app-defined Parcelable values.
            // Without it, reading one can fail with ClassNotFoundException.
            __bundle.setClassLoader(ActiveCallFragmentArgs::class.java.getClassLoader())
            val __arg_notificationId : Int
            // getInt returns 0 for a missing key, so containsKey is checked first to get -1
            // instead. For example, an empty Bundle yields notificationId -1, not 0.
            if (__bundle.containsKey("notificationId")) {
                __arg_notificationId = __bundle.getInt("notificationId")
            } else {
                __arg_notificationId = -1
            }

            val __arg_callInvite : CallInvite?
            if (__bundle.containsKey("callInvite")) {
                // The type test runs only when the key exists. A present key whose class is
                // neither Parcelable nor Serializable throws UnsupportedOperationException instead
                // of returning null.
                if (Parcelable::class.java.isAssignableFrom(CallInvite::class.java) ||
                        Serializable::class.java.isAssignableFrom(CallInvite::class.java)) {
                    // The cast restores the declared type. A value of another class stored under
                    // this key fails here with ClassCastException.
                    __arg_callInvite = __bundle.get("callInvite") as CallInvite?
                } else {
                    throw UnsupportedOperationException(CallInvite::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __arg_callInvite = null
            }

            val __arg_contact : GeneralContactEntity?
            if (__bundle.containsKey("contact")) {
                if (Parcelable::class.java.isAssignableFrom(GeneralContactEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(GeneralContactEntity::class.java)) {
                    __arg_contact = __bundle.get("contact") as GeneralContactEntity?
                } else {
                    throw UnsupportedOperationException(GeneralContactEntity::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __arg_contact = null
            }

            val __arg_location : LocationModel?
            if (__bundle.containsKey("location")) {
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    __arg_location = __bundle.get("location") as LocationModel?
                } else {
                    throw UnsupportedOperationException(LocationModel::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __arg_location = null
            }

            val __arg_phoneNumber : String?
            if (__bundle.containsKey("phoneNumber")) {
                __arg_phoneNumber = __bundle.getString("phoneNumber")
            } else {
                __arg_phoneNumber = null
            }

            // Example: a Bundle holding only phoneNumber gives notificationId -1, three null
            // objects and that phone number.
            return ActiveCallFragmentArgs(__arg_notificationId,
                    __arg_callInvite,
                    __arg_contact,
                    __arg_location,
                    __arg_phoneNumber)
        }

        /**
         * Reads the same keys as fromBundle with the same defaults, but here an explicit null
         * stored under notificationId can be seen and must be handled.
         */
        @JvmStatic
        fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle): ActiveCallFragmentArgs {
            val __arg_notificationId : Int?
            if (__savedStateHandle.contains("notificationId")) {
                __arg_notificationId = __savedStateHandle["notificationId"]
                // contains can be true while the stored value is null. Because notificationId is a
                // non-null Int, that case throws, whereas a missing key yields -1.
                if (__arg_notificationId == null) {
                    throw IllegalArgumentException("Argument \"notificationId\" of type integer does not support null values")
                }
            } else {
                __arg_notificationId = -1
            }

            val __arg_callInvite : CallInvite?
            if (__savedStateHandle.contains("callInvite")) {
                if (Parcelable::class.java.isAssignableFrom(CallInvite::class.java) ||
                        Serializable::class.java.isAssignableFrom(CallInvite::class.java)) {
                    __arg_callInvite = __savedStateHandle["callInvite"]
                } else {
                    throw UnsupportedOperationException(CallInvite::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __arg_callInvite = null
            }

            val __arg_contact : GeneralContactEntity?
            if (__savedStateHandle.contains("contact")) {
                if (Parcelable::class.java.isAssignableFrom(GeneralContactEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(GeneralContactEntity::class.java)) {
                    __arg_contact = __savedStateHandle["contact"]
                } else {
                    throw UnsupportedOperationException(GeneralContactEntity::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __arg_contact = null
            }

            val __arg_location : LocationModel?
            if (__savedStateHandle.contains("location")) {
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    __arg_location = __savedStateHandle["location"]
                } else {
                    throw UnsupportedOperationException(LocationModel::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __arg_location = null
            }

            val __arg_phoneNumber : String?
            if (__savedStateHandle.contains("phoneNumber")) {
                // Unlike notificationId, a null stored under phoneNumber is accepted and passed
                // through.
                __arg_phoneNumber = __savedStateHandle["phoneNumber"]
            } else {
                __arg_phoneNumber = null
            }

            // Values are passed in the constructor's parameter order.
            return ActiveCallFragmentArgs(__arg_notificationId, __arg_callInvite, __arg_contact,
                    __arg_location, __arg_phoneNumber)
        }
    }
}
