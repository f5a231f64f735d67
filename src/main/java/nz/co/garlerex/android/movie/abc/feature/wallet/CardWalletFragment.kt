/*
 * Shows the saved wallet cards in a list. The view model comes from a cached factory and is
 * registered as a lifecycle observer in onCreate. onCreateView inflates the binding, and
 * onViewCreated wires it to the view model and adapter. From onStart until onStop, the adapter
 * copies the view model's item list once and then again on every change the list emits.
 */
package nz.co.garlerex.android.movie.abc.feature.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.adapters.base.ItemViewHolder
import nz.co.garlerex.android.movie.abc.databinding.FragmentCardWalletBinding
import nz.co.garlerex.android.movie.abc.feature.actionbar.setupActionBar
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ISavedCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.toRx
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class CardWalletFragment: Fragment() {

	private var disposables: CompositeDisposable? = null
	private val adapter = Adapter()
	private lateinit var binding: FragmentCardWalletBinding
	private lateinit var viewModel: CardWalletViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Any failure to obtain the view model is logged and rethrown as a RuntimeException, so
		// the fragment never continues with viewModel uninitialised.
		try {
			@Suppress("UNCHECKED_CAST")
			viewModel = ViewModelProviders.of(this, ViewModelUtils.cachedViewModelFactory)
				.get(CardWalletViewModel::class.java as Class<ViewModel>) as CardWalletViewModel
		} catch (e: Exception) {
			Timber.d(e)
			throw RuntimeException("Can not instantiate view model: " + CardWalletViewModel::class.java.canonicalName)
		}

		// Registering lets the view model's lifecycle-annotated methods run on this fragment's
		// lifecycle events.
		lifecycle.addObserver(viewModel)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FragmentCardWalletBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onResume() {
		super.onResume()

		// The toolbar is reached through the binding, so this relies on onCreateView having run
		// first.
		setupActionBar(requireNotNull(activity) as AppCompatActivity, binding.actionBar.toolbar)
		binding.actionBar.toolbar.setTitle(R.string.menu_heading_card_wallet)
	}

	override fun onStart() {
		super.onStart()
		// Copying the current items before subscribing fills the list even if no change is emitted
		// afterwards.
		adapter.setItems(viewModel.items)
		adapter.notifyDataSetChanged()

		disposables = CompositeDisposable().apply {
			add(viewModel.items.toRx().subscribe {
				// The item list is replaced here and the adapter is notified of the change.
				adapter.setItems(it)
				adapter.notifyDataSetChanged()
			})
		}
	}

	override fun onStop() {
		super.onStop()
		// A fresh container is built on each onStart, so the old one is disposed and dropped here.
		disposables?.dispose()
		disposables = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.viewModel = viewModel
		binding.list.adapter = adapter
	}

	class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
		private val items = mutableListOf<ISavedCardPaymentOptionViewModel>()

		override fun getItemCount(): Int = items.size
		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			when(holder) {
				is ItemViewHolder<*> -> holder.bind(items[position])
			}
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
			ItemViewHolder.create(parent, R.layout.list_item_payment_saved_card, viewType)

		/**
		 * Replaces the whole list rather than merging, so the caller must notify the adapter
		 * afterwards.
		 */
		fun setItems(newItems: List<ISavedCardPaymentOptionViewModel>) {
			items.clear()
			items.addAll(newItems)
		}
	}
}
